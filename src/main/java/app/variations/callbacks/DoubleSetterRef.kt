/*
 * Double callback that passes each value to its DescriptionService as an OffsetStateUpdate built
 * around that same service.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.OffsetStateUpdate

class DoubleSetterRef(private val receiver: DescriptionService) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        receiver.updateState(OffsetStateUpdate(receiver, doubleValue))
    }
}
