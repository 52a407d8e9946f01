package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.equalTo

/**
 * Realm read transaction: whether a coupon with the given id is stored.
 */
class CouponExistsByIdLambda(
    private val storage: DiscountCouponStorage,
    private val couponId: Long,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.e_2 = arg as tl0.e_2
        // True only when at least one stored coupon has this id; no match gives false.
        return storage.allCouponsQuery(realm)
            .equalTo("couponId", couponId)
            .count()
            .find() > 0L
    }
}
