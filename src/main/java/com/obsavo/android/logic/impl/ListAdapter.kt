package com.obsavo.android.logic.impl

/**
 * Holds a list of items; the listener is told after every fill.
 */
class ListAdapter<T> {

    private val items = mutableListOf<T>()

    var listener: (() -> Unit)? = null

    val count: Int
        get() = items.size

    /**
     * Throws for i outside 0 until count.
     */
    fun getItem(i: Int): T = items[i]

    /**
     * Replaces the items rather than appending. An empty list clears them and still notifies.
     */
    fun fillValue(list: List<T>) {
        items.clear()
        items.addAll(list)
        listener?.invoke()
    }
}
