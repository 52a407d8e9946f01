/*
 * Bulk-deletes, inside a realm write, the coupons whose couponId is in the given collection. The
 * delete and its logging are handed to QueryExecutor.deleteAll.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.QueryExecutor
import app.realm.predicates.inCollection

/**
 * Realm write transaction: deletes all coupons whose ids are in [couponIds].
 */
class CouponDeleteByIdsLambda(
    private val storage: DiscountCouponStorage,
    private val couponIds: Collection<Long>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.d_2 = arg as tl0.d_2
        // The write realm and the storage logger go with the query, so deleteAll can delete and
        // log within this same write.
        QueryExecutor.deleteAll(
            storage.allCouponsQuery(realm)
                .inCollection("couponId", couponIds),
            realm,
            storage.logger,
        )
        return Unit
    }
}
