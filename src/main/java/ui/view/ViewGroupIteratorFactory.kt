/*
 * Gives a child iterator for a ViewGroup and null for any other view, which TreeIterator treats as
 * a leaf.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

object ViewGroupIteratorFactory : Function1<View, ViewChildIterator?> {
    override fun invoke(view: View): ViewChildIterator? =
        when (view) {
            is ViewGroup -> ViewChildIterator(view)
            else         -> null
        }
}
