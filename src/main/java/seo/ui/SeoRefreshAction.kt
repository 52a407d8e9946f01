/*
 * Flushes the presenter's log, then saves if there are unsaved changes; otherwise it only records
 * an analytics event.
 */
package seo.ui

import app.api.AnalyticsTracker
import com.ecwid.android.ui.product.seo.ProductSeoFragment

class SeoRefreshAction(val fragment: ProductSeoFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.apply {
            logSink.flush()
            if (hasChanges) save() else AnalyticsTracker.trackEvent()
        }
    }
}
