package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.equalTo
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.isManaged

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
        val coupon = storage.allCouponsQuery(realm)
            .equalTo("couponId", couponId)
            .first()
            .find()
        // Detach the managed object from the realm
        val result = coupon?.let { entity ->
            (if (entity.isManaged()) entity.copyFromRealm() else null)
                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
        }
        // Logs 1 when found and 0 otherwise, never the coupon itself.
        storage.logger.debug(couponId, result?.let { 1 } ?: 0, "getCouponByCouponId({}) -> {}")
        return result
    }
}
