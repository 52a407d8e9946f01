/*
 * Back handler that records the back action, then saves the note if the editor is showing and
 * otherwise only tracks a close.
 */
package dramevel

import app.api.AnalyticsTracker
import app.order.privatenote.OrderPrivateNotePresenter

/**
 *     Saves the note when the editor is open, otherwise leaves
 */
public class PrivateNoteExitAction(public final val presenter: OrderPrivateNotePresenter) : Function0<Unit> {
    override fun invoke() {
        this.presenter.screen.trackAction("back")
        val view = this.presenter.fragment
        // When no fragment is attached, this is treated the same as a hidden editor.
        if (view !== null
            && view.cardWidget.isEditorVisible) {
            this.presenter.saveNote()
        }
        else {
            AnalyticsTracker.trackClose()
        }
    }
}
