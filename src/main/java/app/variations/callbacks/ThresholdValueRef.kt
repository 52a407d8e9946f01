/*
 * Double callback that passes each value to its DescriptionService as a ContrastStateUpdate built
 * around that same service.
 */
package app.variations.callbacks

import app.editor.state.ContrastStateUpdate
import app.editor.state.DescriptionService

class ThresholdValueRef(private val receiver: DescriptionService) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        receiver.updateState(ContrastStateUpdate(receiver, doubleValue))
    }
}
