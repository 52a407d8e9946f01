package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.isManaged

/**
 * Realm read transaction: one page of sorted coupons, copied out of the realm.
 */
class SortedCouponsLambda(
    private val storage: DiscountCouponStorage,
    private val offset: Int,
    private val size: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.e_2 = arg as tl0.e_2
        // Same paging as the search variant, but over all coupons with no filter.
        val coupons = storage.queryPage(storage.allCouponsQuery(realm), offset, size,
        )
        // Logs the returned count, not the requested size; one uncopyable entity below fails the
        // whole page.
        storage.logger.debug(offset, coupons.size, "getSortedCoupons(offset = {}, size = {})")
        // Detach the managed objects from the realm
        return coupons.map { entity ->
            (if (entity.isManaged()) entity.copyFromRealm() else null)
                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
        }
    }
}
