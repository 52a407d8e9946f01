package app.orderfilter

import app.core2.MapUtils
import app.coupons.DiscountTypes
import app.db.query.SortOrder
import app.realm.predicates.QueryExecutor
import app.realm2.LegacyRealm
import app.search.SearchKeyBuilder
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Loads the discount coupons (deduplicated by coupon code) matching an optional search query,
 * mapped to [FilterOrdersCouponItem].
 */
internal class DiscountCouponsTask(private val service: FilterOrdersDataSource, private val query: String?) {

    suspend fun load(): List<FilterOrdersCouponItem> =
        LegacyRealm.readUserRealm { realm ->
            val coupons = if (!query.isNullOrEmpty()) {
                QueryExecutor.filter(service.couponsQuery(realm)) { group -> ValidationLambda(SearchKeyBuilder.build(query), 0)(group) }
            } else {
                service.couponsQuery(realm)
            }
            QueryExecutor.sorted(coupons, sortOrder)
                .distinct("uniqueCouponCode")
                .find()
                .map { entity: DiscountCouponRealmEntity ->
                    val unscaledDiscount = entity.discountUnscaledValue
                    val discountScale = entity.discountScale
                    val code = entity.uniqueCouponCode
                    val discountType = entity.discountType
                    // The discount is rebuilt from unscaled value and scale: 1250 with scale 2
                    // gives 12.50. Unknown discount types fall back to
                    // DiscountTypes.fallback.
                    FilterOrdersCouponItem(
                        code,
                        MapUtils.findKeyByValue(DiscountTypes.realmNames, discountType, DiscountTypes.fallback),
                        BigDecimal(BigInteger.valueOf(unscaledDiscount), discountScale)
                    )
                }
        }

    private companion object {
        /** The coupons' list order: by status, the newest first within each. */
        val sortOrder = listOf("status" to SortOrder.ASCENDING, "creationDate" to SortOrder.DESCENDING)
    }
}
