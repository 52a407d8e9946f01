package ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

/**
 * The state of a view dragged between anchors: the value it rests at, the value a drag heads for, and its offset.
 * The dropdown's lambdas (AnchorLambda, AnchorFractionLambda, DismissLambda) read and settle it.
 */
class OrderUpdateCallback(initialValue: AnchorKey, anchorPositions: Map<AnchorKey, Float>) {

    private val anchors = Anchors(anchorPositions)

    val currentValue: MutableState<AnchorKey> = mutableStateOf(initialValue)

    /** The value that a running drag settles at, null when none runs. */
    val pendingValue: MutableState<AnchorKey?> = mutableStateOf(null)

    /** NaN until the view is first placed on an anchor. */
    val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)

    val targetValue: State<AnchorKey> = derivedStateOf { pendingValue.value ?: currentValue.value }

    val dragScope = DragScope()

    fun anchors(): Anchors = anchors

    fun requireOffset(): Float {
        val offset = offsetState.floatValue
        check(!offset.isNaN()) { "The offset was read before the view was placed on an anchor" }
        return offset
    }

    fun updateDragTarget(value: AnchorKey?) {
        pendingValue.value = value
    }

    fun updateCurrentValue(value: AnchorKey) {
        currentValue.value = value
    }

    inner class DragScope {
        fun dragTo(offset: Float, velocity: Float) {
            offsetState.floatValue = offset
        }
    }

    class Anchors(private val positions: Map<AnchorKey, Float>) {
        /** NaN for a value that has no anchor. */
        fun positionOf(value: AnchorKey): Float = positions[value] ?: Float.NaN

        /** The anchor nearest to [position] at or above it ([searchUpwards]) or at or below it. */
        fun closestAnchor(searchUpwards: Boolean, position: Float): AnchorKey? =
            positions.filter { if (searchUpwards) it.value >= position else it.value <= position }
                .minByOrNull { abs(it.value - position) }?.key
    }
}
