/*
 * Builds a CouponsViewModel for Koin. The initial coupon list must be passed as parameter 0, and
 * the navigator and repository are resolved from the scope by their declared types.
 */
package app.orderfilter

import com.ecwid.android.ui.order.FilterOrdersCouponItem
import app.orders.filter.CouponsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderStatusFilterDefinition :
    Function2<Scope, ParametersHolder, CouponsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CouponsViewModel = CouponsViewModel(
        initialCoupons = parameters.elementAt(0, List::class) as List<FilterOrdersCouponItem>,
        couponsNavigator = scope.get(),
        couponsRepository = scope.get()
    )
}
