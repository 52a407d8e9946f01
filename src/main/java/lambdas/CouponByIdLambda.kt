package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import realmquery.equalTo

/**
 * Realm read transaction: the coupon with the given id copied out of the realm,
 * or null.
 */
class CouponByIdLambda(
    private val storage: DiscountCouponStorage,
    private val couponId: Long,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val realm: tl0.e_2 = arg as tl0.e_2
        // A missing id gives null before any copy is attempted, so the exception below comes only
        // from copying.
        val coupon = DiscountCouponStorage.allCouponsQuery(storage, realm)
            .equalTo("couponId", couponId)
            .first()
            .a() as DiscountCouponRealmEntity?
        // Detach the managed object from the realm
        val result = coupon?.let { entity ->
            (wl0.d2_2.c(entity) as tl0.g_2?)?.y(entity, -1) as DiscountCouponRealmEntity?
                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
        }
        // Logs 1 when found and 0 otherwise, never the coupon itself.
        storage.logger.debug(couponId, result?.let { 1 } ?: 0, "getCouponByCouponId({}) -> {}")
        return result
    }
}
