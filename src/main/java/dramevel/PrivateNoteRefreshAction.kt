package dramevel

import app.order.privatenote.DrameVelPresenter

/**
 *     Enter edit mode
 */
public class PrivateNoteRefreshAction(public final val presenter: DrameVelPresenter) : Function0<Unit> {
    /**
     * Only switches to edit mode; does nothing while no view is attached.
     */
    override fun invoke() {
        this.presenter.fragment?.enterEditMode()
    }
}
