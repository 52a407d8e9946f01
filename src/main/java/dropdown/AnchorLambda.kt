/*
 * Returns a value chosen by mode: mode 0 sets the given boolean state to true and returns Unit,
 * while any other mode reads the state as an OrderUpdateCallback and picks the value the drag
 * should settle on.
 */
package dropdown

import androidx.compose.runtime.MutableState
import ui.compose.OrderUpdateCallback

class AnchorLambda(
    private val state: Any,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val state = (state as MutableState<Boolean>)
                state.value = true
                Unit
            }
            else -> {
                val callback = state as OrderUpdateCallback
                // Pending value first, else the closest anchor on the side the offset has moved to
                (callback.pendingValue.value ?: callback.offsetState.floatValue.let { value ->
                    if (value.isNaN()) {
                        callback.currentValue.value
                    } else {
                        callback.currentValue.value.let { anchor ->
                            callback.anchors().run {
                                // If the offset sits exactly on the current anchor, or that anchor
                                // has no position, the result falls back to the current value.
                                // Example: anchor at 0 and offset 30 call closestAnchor(true, 30).
                                positionOf(anchor)
                                    .takeIf { it != value && !it.isNaN() }
                                    ?.let { anchorA ->
                                        if (anchorA < value) {
                                            closestAnchor(true, value)
                                        } else {
                                            closestAnchor(false, value)
                                        }
                                    }
                            } ?: anchor
                        }
                    }
                })
            }
        }
    }
}
