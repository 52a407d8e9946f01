/*
 * Opens the note editor on the presenter's fragment; when no fragment is attached, nothing
 * happens.
 */
package dramevel

import app.order.privatenote.OrderPrivateNotePresenter

/**
 *     Enter edit mode
 */
public class PrivateNoteRefreshAction(public final val presenter: OrderPrivateNotePresenter) : Function0<Unit> {
    override fun invoke() {
        this.presenter.fragment?.enterEditMode()
    }
}
