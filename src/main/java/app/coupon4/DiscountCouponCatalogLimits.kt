/*
 * Groups a coupon id with the category and product lists that limit it.
 */
package app.coupon4

import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.products.objects.Product

data class DiscountCouponCatalogLimits(
    val couponId: Long,
    val categories: List<Category>,
    val products: List<Product>,
)
