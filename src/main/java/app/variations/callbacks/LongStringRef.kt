/*
 * String callback that reads the text as a Long and sends it to its DescriptionService as a
 * StartTimeStateUpdate.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.StartTimeStateUpdate

class LongStringRef(private val receiver: DescriptionService) : (String) -> Unit {
    override fun invoke(parameter0: String) {
        // "1700" posts StartTimeStateUpdate(receiver, 1700); "12a", or a number beyond Long range,
        // yields null, so no update is sent.
        parameter0.toLongOrNull()
            ?.let { l ->
                receiver.updateState(StartTimeStateUpdate(receiver, l))
            }
    }
}
