package coil3.intercept

import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * A merged coroutine body; kind selects the job.
 * 6: invites each selected member to the DM room and stores the outcome in the state.
 * 22: answers each unlock request from the channel with the biometric prompt when biometrics can
 * be used, else with the fallback.
 */
class `EngineInterceptor$intercept$2`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val room = second as JoinedRustRoom
                val presenter = fourth as DefaultInvitePeoplePresenter
                val result = runCatching {
                    for (member in third as List<*>) {
                        room.inviteUserById(member as String).getOrThrow()
                        presenter.sentInvites.add(member)
                    }
                }
                (first as MutableState<Result<Unit>?>).value = result
            }
            22 -> {
                val channel = first as Channel<Any?>
                val onBiometric = second as (Any?) -> Unit
                val onFallback = fourth as (Any?) -> Unit
                val canAuthenticate = (third as BiometricManager)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
                for (request in channel) {
                    if (canAuthenticate) onBiometric(request) else onFallback(request)
                }
            }
        }
    }
}
