/*
 * Double callback that passes each value to its DescriptionService as a ZoomStateUpdate built
 * around that same service.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.ZoomStateUpdate

class MeterValueRef(private val receiver: DescriptionService) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        receiver.updateState(ZoomStateUpdate(receiver, doubleValue))
    }
}
