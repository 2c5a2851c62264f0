package io.element.android.libraries.androidutils.diff

/**
 * A cache of values computed for the items of a list, one entry per item; null means not
 * computed yet.
 */
class MutableListDiffCache<E>(val entries: MutableList<E?> = ArrayList())

/**
 * Keeps a MutableListDiffCache in step with the changes of the list it caches for.
 */
interface DiffCacheInvalidator<T> {
    fun onInserted(position: Int, count: Int, cache: MutableListDiffCache<T>)
    fun onRemoved(position: Int, count: Int, cache: MutableListDiffCache<T>)
    fun onMoved(fromPosition: Int, toPosition: Int, cache: MutableListDiffCache<T>)
    fun onChanged(position: Int, count: Int, cache: MutableListDiffCache<T>)
}
