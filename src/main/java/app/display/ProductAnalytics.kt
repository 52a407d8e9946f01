package app.display

import app.analytics.Analytics2
import com.ecwid.android.features.products.common.ribbon.Ribbon

/** The product display screen's analytics: events go to [tracker]; a ribbon is reported by its colour's name, "none" when absent. */
class ProductAnalytics {

    val tracker: Analytics2 = Analytics2

    /** The ribbon of the product now shown. */
    fun trackRibbon(ribbon: Ribbon?) = tracker.logEvent("product_ribbon", "ribbon" to ribbonName(ribbon))

    /** A ribbon that the merchant has just saved. */
    fun trackRibbonChange(ribbon: Ribbon?) = tracker.logEvent("product_ribbon_changed", "ribbon" to ribbonName(ribbon))

    private fun ribbonName(ribbon: Ribbon?): String = ribbon?.javaClass?.simpleName ?: "none"
}
