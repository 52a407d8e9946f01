package dramevel

import app.order.privatenote.DrameVelPresenter

/**
 *     Clicked the done button
 */
public class PrivateNoteDoneAction(public final val presenter: DrameVelPresenter) : Function0<Unit> {
    /**
     * The click is tracked before saving, so it is recorded either way.
     */
    override fun invoke() {
        this.presenter.screen.trackAction("done")
        this.presenter.saveNote()
    }
}
