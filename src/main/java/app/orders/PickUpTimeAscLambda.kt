package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import dates.DateUtils
import app.realm.query.RealmQuery
import io.realm.kotlin.query.Sort
import predicates.GreaterEqualPredicate
import predicates.applyPredicate
import storage.DateConverter
import java.util.Date

/**
 * Results are sorted by ascending pick-up time. The bound is worked out from the clock on each
 * call.
 */
object PickUpTimeAscLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        query.applyPredicate(
            arrayOf<Any?>(DateConverter.convert(DateUtils.start(Date()))),
            GreaterEqualPredicate(0)
        ).sort("pickUpTime", Sort.ASCENDING)
}
