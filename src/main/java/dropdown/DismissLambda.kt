/*
 * Runs a dismiss step chosen by mode: mode 0 closes the menu by clearing its expanded flag and
 * then calls the item's onClick, while any other mode reads item as an OrderUpdateCallback and
 * state as the target value.
 */
package dropdown

import androidx.compose.runtime.MutableState
import ui.compose.AnchorKey
import ui.compose.OrderUpdateCallback

class DismissLambda(
    private val mode: Int,
    private val item: Any,
    private val state: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val item = (item as DropdownItem)
                val state = (state as MutableState<Boolean>)
                state.value = false
                item.onClick()
            }
            else -> {
                val callback = item as OrderUpdateCallback
                // Moves straight to the anchor of the given value and settles there
                callback.dragScope.let {
                    val anchors = callback.anchors()
                    val key = state
                    val anchor = anchors.positionOf(key)
                    // The drag and the cleared drag target happen only when the value has an
                    // anchor position, but the current value is updated in both cases.
                    if (!anchor.isNaN()) {
                        it.dragTo(anchor, 0f)
                        callback.updateDragTarget(null)
                    }
                    callback.updateCurrentValue(key)
                }
                Unit
            }
        }
    }
}
