/*
 * Wraps an animated-visibility animation so callers can read the length of its first transition in
 * milliseconds and flip it between showing and hiding.
 */
package app.animation3

import app.animation2.AnimatedVisibilityAnimation
import app.transition.AnimationTransition
import value.NameValue

class EnterExitState(val transitionState: AnimatedVisibilityAnimation) :
    DurationProvider<AnimatedVisibilityAnimation, NameValue> {
    /**
     * Fixed once at construction: a visible target (true) reads as "Exit", a hidden one as
     * "Enter".
     */
    val direction: String =
        if (transitionState.visibleState.state.targetState.value) "Exit" else "Enter"

    override fun durationMillis(): Long {
        // No transition, or a first transition that is not an AnimationTransition, gives 0;
        // 1,500,001 ns becomes (1,500,001 + 999,999) / 1,000,000 = 2 ms.
        val longValue = transitionState.visibleState.transitions.getOrNull(0)?.let {
            if (it is AnimationTransition<*>) {
                // Round the nanosecond duration up to whole milliseconds
                ((it.durationNanos.value as Number).toLong() + 999999) / 1000000
            } else {
                0L
            }
        } ?: 0L
        return longValue
    }

    fun toggleDirection() {
        // "Enter" animates from hidden to shown, and "Exit" from shown to hidden.
        val (initialState, targetState) = when (direction) {
            "Enter" -> false to true
            else -> true to false
        }
        transitionState.visibleState.animateTo(initialState, targetState)
    }
}
