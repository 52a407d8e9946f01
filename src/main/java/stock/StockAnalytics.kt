/*
 * Reports stock popup closings and out-of-stock choices as global analytics events, each tagged
 * with the product kind's source string.
 */
package stock

import app.analytics.Analytics2
import com.ecwid.android.data.products.objects.Product

class StockAnalytics(private val analytics: Analytics2) {

    fun reportPopupClosed(source: ProductKind, updateStock: Boolean) {
        val result = if (updateStock) { "update_stock" } else { "cancel" }
        val properties = arrayOf(
            "source" to source.value,
            "result" to result,
        )
        analytics.trackGlobalEvent(eventName = "stock_update_popup_closed", properties = properties)
    }

    fun reportOutOfStockChoice(source: ProductKind, mode: Product.PreorderMode) {
        val sourceValue = "source" to source.value
        // The when has no else branch, so a new PreorderMode value will not compile here until it
        // gets its own event string.
        val modeValue = "value" to when (mode) {
            Product.PreorderMode.SHOW -> { "show_on_storefront" }
            Product.PreorderMode.HIDE -> { "hide_from_storefront" }
            Product.PreorderMode.ALLOW_PREORDER -> { "allow_pre_order" }
        }
        analytics.trackGlobalEvent("when_out_of_stock_chosen", sourceValue, modeValue)
    }

    /**
     * value is the exact string sent as the source property.
     */
    enum class ProductKind(val value: String) {
        PRODUCT("product"),
        VARIATION("variation"),
    }
}
