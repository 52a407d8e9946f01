/*
 * Wraps each input string in a label state update and passes it to the description service's
 * updateState.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.LabelStateUpdate

class TextInputCallback(private val service: DescriptionService) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val event = LabelStateUpdate(service, p1)
        service.updateState(event)
    }
}
