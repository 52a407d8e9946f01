/*
 * Returns one sorted page of coupons whose code or name contains the search text, inside a realm
 * read. The text is normalized, added as a condition group, paged by storage.queryPage, logged and
 * then detached from the realm.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.query2.applyGroupQuery2
import search.SearchKeyBuilder
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.isManaged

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
        // The text is normalized with the same SearchKeyBuilder used for
        // uniqueCouponCodeInsensitive, so both sides compare in one form.
        val normalizedQuery = SearchKeyBuilder.build(searchQuery)

        // CouponSearchQueryLambda adds a contains condition on the code field and another on the
        // name field.
        val couponsTransaction = storage.allCouponsQuery(realm)
            .applyGroupQuery2(CouponSearchQueryLambda(normalizedQuery))
        val sortedCoupons = storage.queryPage(couponsTransaction, offset, size,
        )

        // The size slot logs the page's actual length, not the requested size. For example, offset
        // 20, size 10 and 4 matches logs 4.
        storage.logger.info(
            "findSortedCoupons(searchQuery = {}, offset = {}, size = {})",
            normalizedQuery,
            offset,
            sortedCoupons.size,
        )

        // Detach the managed objects from the realm
        return sortedCoupons.map { entity ->
            (if (entity.isManaged()) entity.copyFromRealm() else null)
                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
        }
    }
}
