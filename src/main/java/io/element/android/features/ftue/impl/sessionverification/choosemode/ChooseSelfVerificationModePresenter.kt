package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.compose.runtime.Composable
import io.element.android.libraries.architecture.Presenter

/**
 * Presents the ways to verify this session, built on the session's encryption service and the
 * direct-logout presenter (DefaultLogoutUseCase.MetroFactory kind 3).
 */
class ChooseSelfVerificationModePresenter(
    @JvmField val encryptionService: Any?,
    @JvmField val directLogoutPresenter: Any?,
) : Presenter<ChooseSelfVerificationModePresenter.State> {
    /** What the screen is shown from. */
    data class State(val encryptionService: Any?, val directLogoutPresenter: Any?)

    @Composable
    override fun present(): State = State(encryptionService, directLogoutPresenter)
}
