package reports

import app.api.AnalyticsTracker
import com.ecwid.android.impl.store.ui.ReportsStoreFragment

/** Kind 0: the back button of the store reports card, which leaves the screen. */
internal class ReportsBackClickListener(
    private val fragment: ReportsStoreFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (kind != 0) return
        AnalyticsTracker.exit()
    }
}
