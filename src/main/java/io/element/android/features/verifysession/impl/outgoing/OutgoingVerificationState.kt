package io.element.android.features.verifysession.impl.outgoing

/** The outgoing session verification screen: the [step] the flow is at. */
class OutgoingVerificationState(val step: Step) {
    sealed interface Step {
        data object Initial : Step
        data object AwaitingOtherDeviceResponse : Step
        data object Verifying : Step
        data object Canceled : Step
        data object Completed : Step
    }
}

/**
 * The back or cancel action of the outgoing verification screen at [step]: a cancelled flow starts
 * again ([onReset]); at any other step the verification is cancelled ([onCancel]).
 */
@Suppress("UNUSED_PARAMETER")
fun cancelOrResetFlow(step: OutgoingVerificationState.Step, state: OutgoingVerificationState, onCancel: () -> Unit, onReset: () -> Unit) {
    if (step is OutgoingVerificationState.Step.Canceled) onReset() else onCancel()
}
