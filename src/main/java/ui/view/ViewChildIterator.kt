/*
 * Iterates a ViewGroup's children by index and rereads childCount on each check.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(
    private val group: ViewGroup
) : MutableIterator<View> {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < group.childCount
    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    /**
     * Stepping the index back keeps the next child from being skipped.
     */
    override fun remove() = group.removeViewAt(--index)
}
