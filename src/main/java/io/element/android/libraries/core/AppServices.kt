/*
 * Bundles several unrelated library callbacks into one class: a Compose saver for text-undo
 * records, a Mac lookup, a clock, an HTTP log sink that pretty-prints JSON bodies, and mappers
 * from native notification and space types into app models. A suspend classifier decides whether a
 * URL's host is on a local or public network, resolving DNS off the caller's thread. Instances
 * hold only an integer id, which changes toString; the companion keeps a shared default instance
 * and a volatile nullable slot. save and restore must agree on the order of their list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.core

import android.app.Application
import androidx.compose.foundation.text.input.internal.undo.TextUndoOperation
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.PlatformResolveInterceptor
import androidx.profileinstaller.ProfileInstaller
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.subtle.EngineWrapper
import io.element.android.libraries.androidutils.network.LocalNetworkClassification
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.notification.NotificationContent
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import io.element.android.libraries.matrix.impl.notification.toContent
import io.element.android.libraries.matrix.impl.spaces.SpaceRoomMapper
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.CancellationException
import javax.crypto.Mac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.gallarel.rustcomponents.sdk.NotificationEvent
import org.gallarel.rustcomponents.sdk.SpaceFilter
import timber.log.Timber

class AppServices(@JvmField val id: Int) :
    Saver<TextUndoOperation, Any>,
    PlatformResolveInterceptor,
    ProfileInstaller.DiagnosticsCallback,
    Clock,
    Continuation<Any?, Any?>,
    EngineWrapper<Mac>,
    HttpLoggingInterceptor.Logger {

    /**
     * Takes and discards a second argument, keeping only the id.
     */
    constructor(id: Int, ignored: Any?) : this(id)

    override fun then(task: Task<Any?>): Any? {
        return null
    }

    companion object {
        @JvmStatic
        fun logJson(str: String) {
            // Drops trailing empty lines before logging, e.g. "a\nb\n\n" splits into
            // ["a","b","",""], the last non-empty index is 1, so only "a" and "b" are logged; an
            // all-empty input logs nothing.
            val lines = str.lines()
            val nonEmptyLines = run {
                if (lines.isNotEmpty()) {
                    for (i in lines.indices.reversed()) {
                        if (lines[i].isNotEmpty()) {
                            return@run lines.take(i + 1)
                        }
                    }
                    emptyList()
                } else {
                    emptyList()
                }
            }

            for (line in nonEmptyLines) {
                Timber.v(line)
            }
        }

        @JvmField
        val defaultInstance: AppServices = AppServices(17)

        @Volatile
        @JvmField
        var INSTANCE: AppServices? = null
    }

    suspend fun classify(urlString: String): LocalNetworkClassification {
        // A URI that fails to parse, has no host or has a blank host is reported as Unresolvable.
        val host = try {
            URI(urlString).host?.takeIf { it.isNotBlank() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (host == null) {
            return LocalNetworkClassification.Unresolvable
        }

        // mDNS-style names count as local without any DNS lookup.
        if (host.endsWith(".local", ignoreCase = true)) {
            return LocalNetworkClassification.LocalIp
        }

        val addresses = try {
            // Blocking name resolution runs on the IO dispatcher; a failed lookup or an empty
            // result becomes Unresolvable.
            withContext(Dispatchers.IO) { InetAddress.getAllByName(host).toList() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        if (addresses.isNullOrEmpty()) {
            return LocalNetworkClassification.Unresolvable
        }

        // A host is local if any of its addresses is local, so a name that resolves to both public
        // and private addresses is classified LocalIp.
        val anyLocal = addresses.any { address ->
            if (address.isLoopbackAddress || address.isLinkLocalAddress || address.isSiteLocalAddress) {
                return@any true
            }

            // 100.64.0.0/10 (carrier-grade NAT)
            if (address is Inet4Address) {
                val bytes = address.address
                val first = bytes[0].toInt() and 0xFF
                val second = bytes[1].toInt() and 0xFF
                if (first == 100 && second in 64..127) return@any true
            }

            // fc00::/7 (unique local addresses)
            if (address is Inet6Address && address.address[0].toInt() and 0xFE == 0xFC) return@any true

            false
        }

        return if (anyLocal) LocalNetworkClassification.LocalIp else LocalNetworkClassification.PublicIp
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Mac {
        // With no provider, the Mac comes from the first installed provider that supports the
        // algorithm.
        return if (provider == null) {
            Mac.getInstance(algorithm)
        } else {
            Mac.getInstance(algorithm, provider)
        }
    }

    /**
     * Synchronized so that lines from concurrent calls on this instance do not interleave in the
     * log.
     */
    @Synchronized
    override fun log(message: String) {
        Timber.d(ellipsize(200000, message))

        // Messages over 100000 chars are logged raw only, without parsing.
        if (message.length > 100000) {
            Timber.d("Content is too long (${message.length} chars) to be formatted as JSON")
            return
        }

        // Only a message whose first char is { or [ is reformatted with two-space indent; leading
        // whitespace or other text skips it, and malformed JSON logs the parse error.
        if (message.startsWith("{")) {
            try {
                val prettyJson = JSONObject(message).toString(2)
                logJson(prettyJson)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        } else if (message.startsWith("[")) {
            try {
                val prettyJson = JSONArray(message).toString(2)
                logJson(prettyJson)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    override fun getTime(): Long {
        // Wall-clock time, which can jump if the device clock is changed.
        return System.currentTimeMillis()
    }

    fun map(spaceFilter: SpaceFilter): SpaceServiceFilter {
        // Each descendant id string is wrapped as a RoomId, keeping its order.
        return SpaceServiceFilter(
            SpaceRoomMapper.map(spaceFilter.spaceRoom),
            spaceFilter.level.toInt(),
            spaceFilter.descendants.map(::RoomId)
        )
    }

    // Under its mangled JVM name the compiler emits a broken non-local return for this function.
    @JvmName("map_IoAF18A")
    fun map_IoAF18A(messageType: NotificationEvent): Result<Any?> {
        // Conversion errors become a failed Result, while an unmatched event type throws rather
        // than returning a failure.
        return when (messageType) {
            is NotificationEvent.Timeline -> {
                val event = messageType.event
                // Both native handles are released whether or not the conversion succeeds
                val content = try {
                    try {
                        val senderId = event.senderId()
                        val timelineContent = event.content()
                        try {
                            timelineContent.toContent(senderId)
                        } finally {
                            try {
                                // Errors while releasing a handle are swallowed so they cannot
                                // replace the conversion result or error.
                                timelineContent.destroy()
                            } catch (e: Throwable) {
                            }
                        }
                    } finally {
                        try {
                            event.destroy()
                        } catch (e: Throwable) {
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Result.failure(e)
                }
                Result.success(content)
            }

            is NotificationEvent.Invite -> Result.success(NotificationContent.Invite(messageType.sender))

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
    }

    override fun onResultReceived(code: Int, data: Any?) {
    }

    override fun restore(value: Any): TextUndoOperation {
        // Expects the eight-element list from save in the same order; a shorter list or a wrong
        // element type throws.
        val list = value as List<*>
        return TextUndoOperation(
            list[0] as Int,
            list[1] as String,
            list[2] as String,
            TextRange(list[3] as Int, list[4] as Int),
            TextRange(list[5] as Int, list[6] as Int),
            list[7] as Long
        )
    }

    override fun SaverScope.save(value: TextUndoOperation): List<Any?> {
        // Order is index, preText, postText, pre start and end, post start and end, time; restore
        // reads positions 0 to 7 in exactly this order.
        return listOf(
            value.index,
            value.preText,
            value.postText,
            value.preSelection.start,
            value.preSelection.end,
            value.postSelection.start,
            value.postSelection.end,
            value.timeInMillis
        )
    }

    override fun toString(): String {
        // Only id 11 yields the fixed-format string with the hex hash code; every other id uses
        // the default toString.
        return when (id) {
            11 -> "CreationExtras.Key@${hashCode().toString(16)}<${Application::class.simpleName}>"
            else -> super.toString()
        }
    }
}
