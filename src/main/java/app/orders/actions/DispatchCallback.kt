package app.orders.actions

import app.navigation2.StorefrontEffectHandler
import app.orders4.OrderStatusEventPoster
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueFragment
import orderevents.OrderStatusChangedEvent

/**
 * Kind 0 posts the first event of a list, kind 1 hands the activity to its router's one-Activity call (the website editor), and any
 * other kind (a new sign) stores the value's amount again under its current modifier type.
 */
class DispatchCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An empty list or a null first element posts nothing.
                val event = (p1 as kotlin.collections.List<*>).firstOrNull() as OrderStatusChangedEvent?
                if (event != null) {
                    ((target as OrderStatusEventPoster)).invoke(event)
                }
            }
            1 -> {
                // p1 must be an Activity here, or the cast throws.
                var host: android.app.Activity = p1 as android.app.Activity
                ((target as StorefrontEffectHandler)).urlHandler.closeScreen(host)
            }
            else -> {
                (p1 as kotlin.Number).toInt()
                ((target as ProductOptionValueFragment)).presenter.onModifierTypeChanged(null)
            }
        }
    }
}
