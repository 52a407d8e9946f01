package app.orders.callbacks

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent as OrderEditorAction
import app.orders.mapping.OrderItem
import app.promo2.BannerData
import app.promo2.AllenoBannerFeature

/**
 * kind 0 posts p1. kind 1 sends a remove click for an OrderItem. Any other kind returns an updated
 * BannerData.
 */
class ActionFunction(private val kind: Int, private val receiver: Any? = null) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
        (receiver as CategorySync).post(p1)
                return Unit
            }
            1 -> {
        val item = p1 as OrderItem
        (receiver as OrderEditorFragment).actionDispatcher.onAction(OrderEditorAction.RemoveOrderItemClicked(
            item
        ))
        return Unit
            }
            else -> {
        val banner = p1 as BannerData
        // This only checks the receiver type. A wrong receiver throws ClassCastException.
        receiver as AllenoBannerFeature
        // Returns a new banner with the first field set to Long.MAX_VALUE and closeCount one
        // higher, so 2 becomes 3. The input banner is left unchanged.
        val priceSuggestion = BannerData(Long.MAX_VALUE, banner.closeCount + 1)
        return priceSuggestion
            }
        }
    }

}
