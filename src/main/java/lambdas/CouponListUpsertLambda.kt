/*
 * Upserts a list of coupons in one realm write. For each item, the store binding's factory builds
 * a lookup query. A match is updated in place; otherwise the mapper's creator builds a new entity
 * that is inserted.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.QueryExecutor
import realmutils.insertEntity

/**
 * Realm write transaction: updates each stored coupon of the list or inserts it.
 */
class CouponListUpsertLambda(
    private val list: ArrayList<DiscountCouponRealmEntity>,
    private val storage: DiscountCouponStorage,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.d_2 = arg as tl0.d_2
        // storeLazy is resolved once before the loop and reused for every item.
        val binding = storage.storeLazy.value
        for (item in list) {
            val existing = QueryExecutor.findFirst(binding.factory(realm, item))
            val mapper = binding.mapper
            if (existing != null) {
                mapper.binding.update(item, existing)
                // continue skips the insert, so a matched item is not stored a second time.
                continue
            }
            // Runs only when no record matched. The creator's result is cast before insertion, and
            // a failed cast throws and ends the loop.
            insertEntity(realm, mapper.creator.invoke(item) as jm0.g_2)
        }
        return Unit
    }
}
