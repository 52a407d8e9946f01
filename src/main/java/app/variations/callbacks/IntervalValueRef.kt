/*
 * Double callback that passes each value to its DescriptionService as a ResolutionStateUpdate
 * built around that same service.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.ResolutionStateUpdate

class IntervalValueRef(private val receiver: DescriptionService) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        receiver.updateState(ResolutionStateUpdate(receiver, doubleValue))
    }
}
