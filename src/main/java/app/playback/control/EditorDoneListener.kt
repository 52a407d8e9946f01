/*
 * Reacts to an editor action on the order tracking screen. Only the done action counts; a null or
 * any other id is ignored. It logs "done" and syncs shipping, calling AnalyticsTracker.exit when
 * that sync returns false.
 */
package app.playback.control

import android.view.KeyEvent
import app.api.AnalyticsTracker
import com.ecwid.android.ui.order.tracking.view.AbstractOrderTrackingFragment

class EditorDoneListener(private val fragment: AbstractOrderTrackingFragment) :
    (Int?, KeyEvent?) -> Unit {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != null && actionId == 6) {
            val presenter = fragment.presenter
            presenter.screen.trackAction("done")
            if (!presenter.syncShipping(false)) {
                AnalyticsTracker.exit()
            }
        }
    }
}
