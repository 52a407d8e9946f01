/*
 * One function object whose behaviour depends on kind. Kind 0 casts the receiver to
 * ActionDispatcher, forwards the Action2 and returns Unit. Any other kind reads BannerData and
 * returns new BannerData with one more close and a time seven days from now. The receiver must be
 * the type that kind expects, or the cast throws ClassCastException.
 */
package galriria

import order.editor.Action2
import mvi.ActionDispatcher
import app.promo2.BannerData
import app.promo2.AllenoBannerFeature as PaymentsBannerFeature
import java.util.concurrent.TimeUnit

internal class ActionOrExpiryReference(private val receiver: Any, private val kind: Int) : Function1<Any?, Any> {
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
                    val now = System.currentTimeMillis()
                    // Example: stored closeCount 2 becomes 3, and the first value becomes now plus
                    // 604800000 ms.
                    val showAfter = now + TimeUnit.DAYS.toMillis(7)

                    BannerData(showAfter, closeCount)
                }
            }
        }
    }
}
