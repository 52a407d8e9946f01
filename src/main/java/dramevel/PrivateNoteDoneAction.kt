/*
 * Records the done action on the presenter's screen, then has the presenter save the note.
 */
package dramevel

import app.order.privatenote.OrderPrivateNotePresenter

/**
 *     Clicked the done button
 */
public class PrivateNoteDoneAction(public final val presenter: OrderPrivateNotePresenter) : Function0<Unit> {
    override fun invoke() {
        this.presenter.screen.trackAction("done")
        this.presenter.saveNote()
    }
}
