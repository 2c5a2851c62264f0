package io.element.android.libraries.ui.utils

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.OnConfigurationChangedProvider
import androidx.core.util.Consumer

/**
 * Whether a hardware keyboard is attached, as a composable's effect follows it.
 */
object ExternalKeyboardEffect {
    /** Sets [state] from the activity's configuration now and on each configuration change. */
    @JvmStatic
    fun `hasExternalKeyboard$lambda$3$0`(
        activity: Activity,
        state: MutableState<Boolean>,
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        state.value = activity.resources.configuration.hasExternalKeyboard()
        val listener = Consumer<Configuration> { state.value = it.hasExternalKeyboard() }
        val provider = activity as? OnConfigurationChangedProvider
        provider?.addOnConfigurationChangedListener(listener)
        return scope.onDispose { provider?.removeOnConfigurationChangedListener(listener) }
    }

    private fun Configuration.hasExternalKeyboard() = keyboard == Configuration.KEYBOARD_QWERTY
}
