/*
 * Updates or inserts a single coupon in a realm write. The store binding's factory finds the
 * stored match, and its mapper either copies the fields onto it or creates a new entity to insert.
 */
package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import app.realm.predicates.QueryExecutor
import realmutils.insertEntity

/**
 * Realm write transaction: updates the stored coupon or inserts a new one.
 */
class CouponUpsertLambda(
    private val entity: DiscountCouponRealmEntity,
    private val storage: DiscountCouponStorage,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val realm: tl0.d_2 = arg as tl0.d_2
        val binding = storage.storeLazy.value
        // findFirst yields null when the factory's query matches nothing, and that selects the
        // insert branch.
        val existing = QueryExecutor.findFirst(binding.factory(realm, entity))
        val mapper = binding.mapper
        if (existing != null) {
            // update takes the incoming entity first and the stored record second.
            mapper.binding.update(entity, existing)
        } else {
            insertEntity(realm, mapper.creator.invoke(entity) as jm0.g_2)
        }
        return Unit
    }
}
