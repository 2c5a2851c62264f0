package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.internal.Factory

/** The app's NotificationTest, as the application graph names it. */
class NotificationTest {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Kind-less, told apart by their dependencies.
                if (deps.size == 6 && deps[5] is io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory) {
                    // The strings, the membership, profile-change, state and other content formatters, the permalink parser.
                    io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5])
                } else if (deps.size == 6 && deps[5] is io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory) {
                    // The context, the thumbnail factory, the image compressor, the video compressor, the dispatchers, the temporary URI deleter.
                    io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5])
                } else if (deps.size == 6 && deps[2] is io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory) {
                    // The client, the joined room, the command parser, the feature flags, the session scope, the dispatchers.
                    io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5])
                } else {
                    throw IllegalArgumentException("NotificationTest.MetroFactory has no binding for these dependencies")
                }
            }
        }
    }
}
