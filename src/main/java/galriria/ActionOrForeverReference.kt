/*
 * Kind 0 casts the receiver to ActionDispatcher and forwards an Action2, returning Unit. Any other
 * kind returns BannerData with closeCount raised by one and the largest possible time. A receiver
 * of the wrong type for kind fails the cast with ClassCastException.
 */
package galriria

import order.editor.Action2
import mvi.ActionDispatcher
import app.promo2.BannerData
import app.promo2.AllenoBannerFeature as PaymentsBannerFeature

internal class ActionOrForeverReference(private val receiver: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val parameter = p1 as Action2
                receiver as ActionDispatcher
                receiver.onAction(parameter)
                Unit
            }
            else -> {
                val parameter = p1 as BannerData
                with(receiver as PaymentsBannerFeature) {
                    val closeCount = parameter.closeCount + 1
                    // Long.MAX_VALUE lies beyond any System.currentTimeMillis reading, so this
                    // time value is never reached.
                    BannerData(Long.MAX_VALUE, closeCount)
                }
            }
        }
    }
}
