/*
 * Counts every stored coupon inside a realm read and logs the count.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage

/**
 * Realm read transaction: the number of stored coupons.
 */
class CouponCountLambda(
    private val storage: DiscountCouponStorage,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.e_2 = arg as tl0.e_2
        // count().find() yields a Long, so the result is boxed as Any.
        val couponsCount = storage.allCouponsQuery(realm).count().find()
        storage.logger.debug(couponsCount, "size({})")
        return couponsCount
    }
}
