package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import dates.DateUtils
import filter.FilterOrdersFilterDate
import app.realm.query.RealmQuery
import predicates.applyPredicate
import storage.DateConverter
import java.util.Date

/**
 * Applies FilterOrdersFilterDate to pickUpTime, bounded by the start and end values DateUtils
 * derives from the current time. Both are computed on every call.
 */
object DateRangeLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        query.applyPredicate(
            arrayOf<Any?>(
                DateConverter.convert(DateUtils.start(Date())),
                DateConverter.convert(DateUtils.end(Date()))
            ),
            FilterOrdersFilterDate("pickUpTime", 1)
        )
}
