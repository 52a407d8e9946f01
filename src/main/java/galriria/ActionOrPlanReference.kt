/*
 * Kind 0 treats the receiver as the order editor fragment: it hides the keyboard, then dispatches
 * OrderItemClicked for the given item, returning Unit. Any other kind turns BannerData into a new
 * BannerData with one more close and a delay that grows with the count. A receiver of the wrong
 * type for kind throws ClassCastException at the cast.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent
import app.ui.window.KeyboardUtils
import app.orders.mapping.OrderItem
import app.promo2.BannerData
import app.promo2.AllenoBannerFeature as PaymentsBannerFeature
import java.util.concurrent.TimeUnit

internal class ActionOrPlanReference(private val receiver: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val parameter = p1 as OrderItem
                receiver as OrderEditorFragment
                val orderItem = parameter

                with(receiver) {
                    // The keyboard is hidden before the click event is dispatched.
                    KeyboardUtils.hideKeyboard(receiver)
                    actionDispatcher.onAction(CheckoutEvent.OrderItemClicked(orderItem))
                }
                Unit
            }
            else -> {
                val parameter = p1 as BannerData
                with(receiver as PaymentsBannerFeature) {
                    val closeCount = parameter.closeCount + 1
                    val now = System.currentTimeMillis()

                    // Example: a first close (0 to 1) gives now plus 2592000000 ms (30 days), a
                    // second gives now plus 60 days, and a third or later gives Long.MAX_VALUE. A
                    // stored count below zero also falls to Long.MAX_VALUE.
                    val showAfter = when (closeCount) {
                        1L -> now + TimeUnit.DAYS.toMillis(30)
                        2L -> now + TimeUnit.DAYS.toMillis(60)
                        else -> Long.MAX_VALUE
                    }

                    BannerData(showAfter, closeCount)
                }
            }
        }
    }
}
