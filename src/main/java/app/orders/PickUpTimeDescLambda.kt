package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import dates.DateUtils
import app.realm.query.RealmQuery
import io.realm.kotlin.query.Sort
import app.realm.predicates.LessThanPredicate
import predicates.applyPredicate
import storage.DateConverter
import java.util.Date

/**
 * Pick-up times strictly before the start bound, newest first. The bound is worked out from the
 * clock on each call.
 */
object PickUpTimeDescLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        query.applyPredicate(
            arrayOf<Any?>(DateConverter.convert(DateUtils.start(Date()))),
            LessThanPredicate("pickUpTime")
        ).sort("pickUpTime", Sort.DESCENDING)
}
