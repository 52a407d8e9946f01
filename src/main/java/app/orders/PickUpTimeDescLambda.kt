/*
 * Keeps orders whose pickUpTime is less than the start of today, using LessThanPredicate, and
 * sorts them newest first. It uses the same start-of-today bound as PickUpTimeAscLambda.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import app.core2.DateUtils2 as DateUtils
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import app.realm.predicates.LessThanPredicate
import app.realm.predicates.applyPredicate
import dates.DateConverter
import java.util.Date

object PickUpTimeDescLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    /**
     * The bound is recomputed on every call, so a long-lived app does not keep an earlier day's
     * cutoff.
     */
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        applyPredicate(
            query,
            arrayOf<Any?>(DateConverter.toRealmInstant(DateUtils.startOfDay(Date()))),
            LessThanPredicate("pickUpTime")
        ).sort("pickUpTime", Sort.DESCENDING)
}
