/*
 * Adapts order page loading to a four-argument function type so paging code can call it like a
 * plain lambda.
 */
package actions

import app.paging.list.CouponListCallback
import com.ecwid.android.data.orders.objects.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchPageLoad(
	private val viewModel: CouponsViewModel,
	private val storeId: Long
) : (CouponListCallback<Order>, String?, Int, Int) -> Unit {
	override fun invoke(callback: CouponListCallback<Order>, query: String?, offset: Int, limit: Int) {
		// Returns at once; loading runs on IO in the view model's scope and is cancelled along
		// with that scope.
		viewModel.scope.launch(Dispatchers.IO) {
			OrderCouponLoader(viewModel, storeId, offset, limit, callback).load()
		}
	}
}
