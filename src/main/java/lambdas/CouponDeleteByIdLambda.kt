/*
 * Deletes at most one coupon by id inside a realm write. A missing id leaves the realm unchanged.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.QueryExecutor
import app.realm.predicates.equalTo

/**
 * Realm write transaction: deletes the coupon with the given id, if stored.
 */
class CouponDeleteByIdLambda(
    private val storage: DiscountCouponStorage,
    private val couponId: Long,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.d_2 = arg as tl0.d_2
        // Only the first match is deleted, so any later rows with the same couponId remain.
        val entity = QueryExecutor.findFirst(
            storage.allCouponsQuery(realm)
                .equalTo("couponId", couponId)
        )
        if (entity != null) {
            realm.delete(entity)
        }
        // Unit is returned because the function type must return a value.
        return Unit
    }
}
