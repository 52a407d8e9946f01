/*
 * Narrows an order query to pickUpTime values between the start and the end of the current day. It
 * passes both bounds and a BetweenPredicate to applyPredicate.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import app.core2.DateUtils2 as DateUtils
import app.ranges.BetweenPredicate
import io.realm.kotlin.query.RealmQuery
import app.realm.predicates.applyPredicate
import dates.DateConverter
import java.util.Date

object DateRangeLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    /**
     * Both bounds are read from the clock on every call. Because this object is a singleton, this
     * keeps the range tied to the day the query is built.
     */
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        applyPredicate(
            query,
            arrayOf<Any?>(
                DateConverter.toRealmInstant(DateUtils.startOfDay(Date())),
                DateConverter.toRealmInstant(DateUtils.endOfDay(Date()))
            ),
            BetweenPredicate("pickUpTime", 1)
        )
}
