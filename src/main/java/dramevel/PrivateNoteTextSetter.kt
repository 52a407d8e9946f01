/*
 * Stores each text change as the pending note edit and leaves the note's saved value unchanged.
 */
package dramevel

import app.order.privatenote.OrderPrivateNotePresenter

public class PrivateNoteTextSetter(public final val presenter: OrderPrivateNotePresenter) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        this.presenter.noteState.pending = p1
    }
}
