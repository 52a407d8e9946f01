package app.variations.callbacks

import app.editor.state.DescriptionService

class ResetCallback(private val service: DescriptionService) : Function0<Unit> {
    override fun invoke() {
        // Takes no input and leaves the reset entirely to the products listener.
        service.listener.reset()
    }
}
