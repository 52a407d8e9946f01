/*
 * Wraps each changed text, without any checks, in a title state update and hands it to the
 * description service.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.TitleStateUpdate

class TextChangeCallback(private val service: DescriptionService) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val event = TitleStateUpdate(service, p1)
        service.updateState(event)
    }
}
