package ui.view

import android.view.View
import android.view.ViewGroup

/**
 * Yields the view first, then descends only when it is a ViewGroup.
 */
public fun viewTreeSequence(view: View): Sequence<View> = sequence {
    yield(view)

    when (view) {
        is ViewGroup -> yieldAll(viewGroupTreeSequence(view))
    }
}

/**
 * Every descendant of the group, depth-first in pre-order; the group itself is not included.
 */
public fun viewGroupTreeSequence(group: ViewGroup): Sequence<View> =
    Sequence { TreeIterator(ViewChildIterator(group), ViewGroupIteratorFactory) }
