package io.element.android.libraries.mediaplayer.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultMediaPlayerBindingTest {
    @Test
    fun `the room's media player plays with a player and the audio focus over the app context, in the session scope`() {
        val context = RuntimeEnvironment.getApplication()
        val client = RustMatrixClient("@alice:example.org", MainScope())
        // Three factories: the player and the audio focus come first, the scope last.
        val player = IntentResolver.MetroFactory(
            VideoCompressor.MetroFactory(InstanceFactory(context), 22),
            DefaultAudioFocus.MetroFactory(InstanceFactory(context), 0),
            VideoCompressor.MetroFactory(InstanceFactory(client), 14),
            8,
        ).invoke() as DefaultMediaPlayer
        assertSame(context, player.player.context)
        assertSame(context, (player.audioFocus as DefaultAudioFocus).context)
        assertSame(client.sessionCoroutineScope, player.coroutineScope)
    }
}
