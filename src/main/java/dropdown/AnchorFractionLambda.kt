/*
 * Returns a value chosen by mode: mode 0 sets the given boolean state to false and returns Unit,
 * while any other mode reads the state as an OrderUpdateCallback and returns the share of the way
 * travelled from the current anchor toward the target anchor.
 */
package dropdown

import androidx.compose.runtime.MutableState
import ui.compose.OrderUpdateCallback

class AnchorFractionLambda(
    private val state: Any,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val state = (state as MutableState<Boolean>)
                state.value = false
                Unit
            }
            else -> {
                val callback = state as OrderUpdateCallback
                // Share of the way from the current anchor to the target anchor, clamped to 0..1
                val onX = callback.anchors().positionOf(callback.currentValue.value)
                val onY = callback.anchors().positionOf(callback.targetValue.value) - onX
                // A gap of at most 1e-6, or a NaN gap, yields 1f. Example: current at 200, target
                // at 0 and offset 150 give (150 - 200) / -200 = 0.25.
                Math.abs(onY).takeIf { !it.isNaN() && it > 1e-6f }?.let {
                    ((callback.requireOffset() - onX) / onY).run {
                        if (this < 1e-6f) {
                            0f
                        } else if (this > 0.999999f) {
                            1f
                        } else {
                            this
                        }
                    }
                } ?: 1f
            }
        }
    }
}
