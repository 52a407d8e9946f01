/*
 * ScrollableState that passes scrolling to an inner ScrollableState whose delta callback moves an
 * integer pixel offset, clamped between zero and maxOffsetPx. The fractional remainder of each
 * delta is carried into the next one. The canScroll flags are derived from that offset, and the
 * Saver keeps only the offset.
 */
package ui.overlay

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import kotlin.math.roundToInt

/** Scrollable state that keeps an integer offset between zero and a maximum offset. */
class ScrollDraggableState(initial: Int) : ScrollableState {
    private var accumulator = 0f

    private val offsetPx = mutableIntStateOf(initial)

    /**
     * Example: offset 10, accumulator 0.3, delta 2.5 gives 12.8, offset 13, accumulator -0.2,
     * returns 2.5. With offset 99, max 100 and delta 5, the clamp gives 100, offset 100, and it
     * returns 1 so the caller sees the unused remainder.
     */
    private val scrollableState = ScrollableState { delta ->
        val newOffset = offsetPx.intValue + delta + accumulator
        val coercedOffset = newOffset.coerceIn(0f, maxOffsetPx.intValue.toFloat())
        val coerceDeltaApplied = newOffset == coercedOffset
        val consumed = coercedOffset - offsetPx.intValue
        val rounded = consumed.roundToInt()
        offsetPx.intValue += rounded
        accumulator = consumed - rounded
        if (coerceDeltaApplied) delta else consumed
    }

    private val _offsetState = mutableIntStateOf(0)
    private val _interactionSource = MutableInteractionSource()
    /**
     * Starts at Int.MAX_VALUE, so initially only the zero floor limits scrolling.
     */
    private val maxOffsetPx = mutableIntStateOf(Int.MAX_VALUE)

    override val canScrollForward by derivedStateOf {
        offsetPx.intValue < maxOffsetPx.intValue
    }

    override val canScrollBackward by derivedStateOf {
        offsetPx.intValue > 0
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    companion object {
        /**
         * Restore casts the saved value back to Int, and maxOffsetPx starts again at its initial
         * value.
         */
        val Saver: Saver<ScrollDraggableState, Any> = Saver(
            save = { it.offsetPx.intValue },
            restore = { ScrollDraggableState(it as Int) },
        )
    }
}
