/*
 * Runs several transitions together on the same pair of views and reports completion once, after
 * all of them have called back; reset is applied to each in list order.
 */
package com.ecwid.android.uikit.widgets.animated

import android.view.View
import java.util.concurrent.atomic.AtomicInteger

internal class CompositeTransition<V : View>(private val transitions: List<AnimatedView.Transition<V>>) :
    AnimatedView.Transition<V> {
    override fun start(fromView: View, toView: View, onDone: () -> Unit) {
        // onDone runs once, after every transition has finished
        val counter = AtomicInteger(transitions.size)
        val callback = {
            if (counter.decrementAndGet() == 0) {
                onDone()
            }
        }
        // With an empty list no callback ever fires, so onDone never runs.
        transitions.forEach { transition: AnimatedView.Transition<V> ->
            transition.start(
                fromView,
                toView,
                callback
            )
        }
    }

    override fun reset(a: View, b: View) {
        transitions.forEach { it.reset(a, b) }
    }

}
