package io.element.android.libraries.audio.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom
import io.element.android.features.logout.impl.AccountDeactivationPresenter

/**
 * Requests the audio focus from the platform.
 */
class DefaultAudioFocus : io.element.android.libraries.audio.api.AudioFocus {
    constructor()

    /** The graph builds it on the application context. */
    constructor(context: android.content.Context) {
        this.context = context
    }

    @JvmField var context: android.content.Context? = null

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the provider passed before it.
                when (val kind = deps.last()) {
                    // The audio focus itself, over the app context.
                    0 -> DefaultAudioFocus((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context)
                    // The messages flow's context-held check (its node's hasVulkanSupport slot), a merged
                    // DefaultShareIntentHandler over the app context, as the node factory casts it.
                    29 -> io.element.android.features.share.impl.DefaultShareIntentHandler(deps[0])
                    10 -> AccountDeactivationPresenter(deps[0])
                    22 -> DefaultForgetRoom(deps[0])
                    // The migration over the app context.
                    16 -> io.element.android.features.migration.impl.migrations.AppMigration03(16, deps[0])
                    23 -> io.element.android.features.share.impl.DefaultShareIntentHandler(deps[0])
                    // The device-linking handlers, each over the session's client.
                    6 -> io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    7 -> io.element.android.features.linknewdevice.impl.LinkNewMobileHandler((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The space settings presenter over the space's joined room.
                    24 -> io.element.android.features.space.impl.leave.LeaveSpacePresenter(kind as Int, deps[0])
                    // The space graph's room screens, each over the joined room: the reaction summary
                    // presenter of the pinned messages, the send-failure factory for verified users.
                    5 -> io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryPresenter((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    8 -> io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The poll state factory over the session's client.
                    11 -> io.element.android.features.poll.impl.model.DefaultPollContentStateFactory((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The rest over the app context: message summaries, location actions, the rageshake
                    // detector and its screenshot, the clipboard, the temporary file deleter, date-time changes.
                    12 -> io.element.android.features.messages.impl.utils.DefaultMessageSummaryFormatter((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    13 -> io.element.android.features.location.impl.common.actions.AndroidLocationActions((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    19 -> io.element.android.features.rageshake.impl.rageshake.DefaultRageShake((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    20 -> io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    25 -> io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    26 -> io.element.android.libraries.androidutils.file.DefaultTemporaryUriDeleter((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    28 -> io.element.android.libraries.androidutils.system.DefaultDateTimeObserver((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    else -> throw IllegalArgumentException("DefaultAudioFocus has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
