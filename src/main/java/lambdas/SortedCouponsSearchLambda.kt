package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import conditions.applyGroupQuery
import realmutil.SearchKeyBuilder

/**
 * Realm read transaction: one page of sorted coupons matching a search query,
 * copied out of the realm.
 */
class SortedCouponsSearchLambda(
    private val searchQuery: String,
    private val storage: DiscountCouponStorage,
    private val offset: Int,
    private val size: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.e_2 = arg as tl0.e_2
        // Normalized once, so the search conditions and the log line use the same key.
        val normalizedQuery = SearchKeyBuilder.build(searchQuery)

        val couponsTransaction = DiscountCouponStorage.allCouponsQuery(storage, realm)
            .applyGroupQuery(CouponSearchQueryLambda(normalizedQuery))
        val sortedCoupons = DiscountCouponStorage.queryPage(
            storage, couponsTransaction, offset, size,
        )

        // The log reports how many coupons came back, not the requested size.
        storage.logger.info(
            "findSortedCoupons(searchQuery = {}, offset = {}, size = {})",
            normalizedQuery,
            offset,
            sortedCoupons.size,
        )

        // Detach the managed objects from the realm
        return sortedCoupons.map { entity ->
            (wl0.d2_2.c(entity) as tl0.g_2?)?.y(entity, -1) as DiscountCouponRealmEntity?
                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
        }
    }
}
