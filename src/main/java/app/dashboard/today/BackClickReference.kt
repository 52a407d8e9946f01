/*
 * Chooses its action by arity: 0 reruns setupLayout on the today fragment, and any other value
 * calls onBack on the order-item presenter.
 */
package app.dashboard.today

import app.orderitem.ui.OrderItemPresenter
import com.ecwid.android.ui.dashboard.today.TodayFragment

internal class BackClickReference(private val receiver: Any, private val arity: Int) : () -> Unit {
    override operator fun invoke() = when (arity) {
        0 -> (receiver as TodayFragment).setupLayout()
        else -> (receiver as OrderItemPresenter).onBack()
    }
}
