/*
 * Parses the text as a Long and sends an end-time state update to the service; empty, non-numeric
 * or overflowing text is dropped.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.EndTimeStateUpdate

class LongInputCallback(private val service: DescriptionService) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val value = input.toLongOrNull()
        if (value != null) {
            val update = EndTimeStateUpdate(service, value)
            service.updateState(update)
        }
    }
}
