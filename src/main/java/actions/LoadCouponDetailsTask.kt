/*
 * Fetches a coupon by id, then reads the products and categories that limit it in parallel from
 * the user realm, and posts both together as one catalog-limits event.
 */
package actions

import app.categories.storage.CategoriesByIdsLoader
import app.coupon4.DiscountCouponCatalogLimits
import app.realm2.LegacyRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoadCouponDetailsTask(private val viewModel: CouponsViewModel, private val customerId: Long) {
	suspend fun run() {
		// If the lookup fails or yields null, nothing is posted.
		viewModel.couponRepository.getCoupon(customerId).getOrNull()?.let { coupon ->
			val products = viewModel.scope.async(Dispatchers.IO) {
				LegacyRealm.readUserRealm(
					viewModel.connectivity.ProductsByIdsQuery(
						coupon.limitations.productIds
					)
				)
			}

			// Both async blocks start before either await, so the two reads overlap.
			val categories = viewModel.scope.async(Dispatchers.IO) {
				LegacyRealm.readUserRealm(
					CategoriesByIdsLoader(
						coupon.limitations.categoryIds,
						viewModel.cache
					)
				)
			}

			// If either read throws, await rethrows it and no event is posted.
			val productsValue = products.await()
			val categoriesValue = categories.await()
			viewModel.postEvent(
				DiscountCouponCatalogLimits(
					customerId,
					categoriesValue,
					productsValue
				)
			)
		}
	}
}
