/*
 * Runs one of four actions chosen by kind, taking its inputs from five untyped positional slots
 * that each branch casts to the types it expects. Kind 0 shows the update dialog built by
 * checkForUpdate. Kinds 1 and 2, and any other value, launch coroutines in the given scope. An
 * argument of the wrong type in a slot fails with ClassCastException when invoke runs, not when
 * the object is built.
 */
package io.element.android.x

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import coil3.intercept.`EngineInterceptor$intercept$2`
import coil3.network.`NetworkFetcher$doFetch$fetchResult$1`
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.leaveroom.impl.`LeaveRoomPresenter$leaveRoom$1`
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.maplibre.compose.map.`MapPointerGesture$animateFling$1`

internal class UpdateCheckRunCoroutine(
    private val kind: Int,
    private val first: Any,
    private val second: Any? = null,
    private val third: Any? = null,
    private val fourth: Any? = null,
    private val fifth: Any? = null,
) {
    fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> showUpdateDialog()
            1 -> collectInterceptedMessages(scope)
            2 -> inviteOrLeave(scope)
            else -> launchGestureHandling(scope)
        }
    }

    private fun showUpdateDialog() {
        val activity = first as MainActivity
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown.
        if (activity.isFinishing() || activity.isDestroyed()) return
        val pi = second as PackageInfo
        val vName = third as String
        val notes = fourth as String
        // The message names the installed versionName and the server's version name. When the
        // notes are not blank, it appends them after a blank line.
        val msg = StringBuilder("Установлена ")
            .append(pi.versionName)
            .append(", доступна ")
            .append(vName)
            .append(".")
        if (!notes.isBlank()) {
            msg.append("\n\n").append(notes)
        }
        val text = msg.toString()
        val downloadUrl = fifth as String
        AlertDialog.Builder(activity)
            .setTitle("Обновление Sample Chat")
            .setMessage(text)
            .setPositiveButton("Скачать") { _, _ ->
                try {
                    // Any failure to open the link, such as no app handling the URI, is swallowed,
                    // and the dialog simply closes.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                } catch (e: Throwable) {
                }
            }
            .setNegativeButton("Позже", null)
            .show()
    }

    private fun collectInterceptedMessages(scope: CoroutineScope) {
        val interceptor = first as WebViewWidgetMessageInterceptor
        val collector = `NetworkFetcher$doFetch$fetchResult$1`(
            second as MutableState<*>,
            third as CallScreenPresenter,
            scope,
            fourth as MutableState<*>,
            fifth as MutableState<*>,
            null,
            8
        )
        // The flow is launched in the caller's scope, so collection stops when that scope is
        // cancelled.
        ForwardingFlow(interceptor.interceptedMessages, collector, 3).launchIn(scope)
    }

    private fun inviteOrLeave(scope: CoroutineScope) {
        val membersState = third as State<*>
        val room = first as JoinedRustRoom
        // DM rooms and other rooms launch different blocks. Both read the member list from the
        // state's value at the moment invoke runs.
        val isDm = room.baseRoom.isDm()
        val presenter = second as DefaultInvitePeoplePresenter
        if (isDm) {
            val members = membersState.value as List<*>
            val dmState = fourth as MutableState<*>
            scope.launch(
                block = `EngineInterceptor$intercept$2`(
                    dmState,
                    room, members, presenter, null, 6
                ) as (suspend CoroutineScope.() -> Unit)
            )
        } else {
            val members = membersState.value as List<*>
            val leaveState = fifth as MutableState<*>
            scope.launch(
                block = `LeaveRoomPresenter$leaveRoom$1`(
                    leaveState,
                    members,
                    presenter,
                    room,
                    null
                ) as (suspend CoroutineScope.() -> Unit)
            )
        }
    }

    private fun launchGestureHandling(scope: CoroutineScope) {
        // The capacity is unlimited, so sends into this channel never suspend.
        val channel = Channel<Any?>(Channel.UNLIMITED)
        // Both coroutines start undispatched, so each runs on the caller's thread until its first
        // suspension before launch returns. The two coroutines share the one channel.
        val undispatched = CoroutineStart.UNDISPATCHED
        scope.launch(
            start = undispatched,
            block = `EngineInterceptor$intercept$2`(
                channel,
                first as Function1<*, *>,
                second as BiometricManager,
                third as Function1<*, *>,
                null,
                22
            ) as (suspend CoroutineScope.() -> Unit)
        )
        scope.launch(
            start = undispatched,
            block = `MapPointerGesture$animateFling$1`(
                fourth as PointerInputScope,
                channel,
                fifth as Function0<*>,
                null,
                2
            ) as (suspend CoroutineScope.() -> Unit)
        )
    }
}
