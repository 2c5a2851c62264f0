/*
 * Tests the dynamic-shortcut helpers against Robolectric's ShortcutManager shadow: pushing,
 * listing and removing shortcuts, refusing a push when the per-activity limit is 0, and trimming a
 * full saver. The helpers read the static sShortcutInfoCompatSaver, which one test replaces with
 * an in-memory ListSaver. resetSaver clears it after each test so the next test starts from the
 * default lookup.
 */
package io.element.android.x

import android.content.Context
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutInfoCompatSaver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Its shadow is what lets tests change the per-activity shortcut limit.
     */
    private val manager = context.getSystemService(ShortcutManager::class.java)

    /** A saver that keeps its shortcuts in memory. */
    private class ListSaver : ShortcutInfoCompatSaver<Void?>() {
        // Keeps shortcuts in insertion order, which the last test relies on; getShortcuts hands
        // out a copy, and every change method returns null as its Void result.
        val saved = mutableListOf<ShortcutInfoCompat>()
        override fun addShortcuts(shortcuts: List<ShortcutInfoCompat>): Void? = null.also { saved.addAll(shortcuts) }
        override fun removeShortcuts(shortcutIds: List<String>): Void? = null.also { saved.removeAll { it.id in shortcutIds } }
        override fun removeAllShortcuts(): Void? = null.also { saved.clear() }
        override fun getShortcuts(): List<ShortcutInfoCompat> = saved.toList()
    }

    /**
     * Each shortcut uses its id as its label, has a fixed intent, and has the given rank, which
     * defaults to 0.
     */
    private fun shortcut(id: String, rank: Int = 0) =
        ShortcutInfoCompat.Builder(context, id).setShortLabel(id).setIntent(android.content.Intent("open")).setRank(rank).build()

    @After
    fun resetSaver() {
        // Clears the shared static so a saver set by one test does not leak into the next.
        sShortcutInfoCompatSaver = null
    }

    @Test
    fun pushListAndRemove() {
        assertTrue(pushDynamicShortcut(context, shortcut("a")))
        assertTrue(pushDynamicShortcut(context, shortcut("b")))
        // Sorted because the order of the listing is not what is being checked.
        assertEquals(listOf("a", "b"), getDynamicShortcuts(context).map { it!!.id }.sorted())
        // Without a saver on the class path the no-op saver is used.
        assertTrue(getShortcutInfoSaverInstance(context) is ShortcutInfoCompatSaver.NoopImpl)
        removeDynamicShortcuts(context, listOf("a"))
        assertEquals(listOf("b"), getDynamicShortcuts(context).map { it!!.id })
        removeAllDynamicShortcuts(context)
        assertTrue(getDynamicShortcuts(context).isEmpty())
    }

    @Test
    fun noRoomMeansNoPush() {
        // With a limit of 0 there is no room, so the push reports false and adds nothing.
        shadowOf(manager).setMaxShortcutCountPerActivity(0)
        assertFalse(pushDynamicShortcut(context, shortcut("a")))
        assertTrue(getDynamicShortcuts(context).isEmpty())
    }

    @Test
    fun fullSaverDropsItsHighestRank() {
        // Worked case: the saver holds old at rank 3 and new at rank 1, with a limit of 2. Pushing
        // c drops old, the highest rank, and appends c, leaving [new, c].
        val saver = ListSaver().apply { saved += listOf(shortcut("old", rank = 3), shortcut("new", rank = 1)) }
        sShortcutInfoCompatSaver = saver
        shadowOf(manager).setMaxShortcutCountPerActivity(2)
        assertTrue(pushDynamicShortcut(context, shortcut("c")))
        assertEquals(listOf("new", "c"), saver.saved.map { it.id })
    }
}
