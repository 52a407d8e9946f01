package util

import io.realm.kotlin.types.RealmInstant
import java.util.Date

/** Dates as Realm stores them: hands on to dates.DateConverter; the default is the epoch. */
object DateConverter {

    @JvmStatic
    fun toRealmInstant(date: Date): RealmInstant = dates.DateConverter.toRealmInstant(date)

    @JvmStatic
    fun toTimestamp(date: Date): RealmInstant = toRealmInstant(date)

    @JvmStatic
    fun toDate(instant: RealmInstant): Date = dates.DateConverter.toDate(instant)

    /** The epoch: the value of a date that was never set. */
    @JvmStatic
    fun defaultInstant(): RealmInstant = RealmInstant.from(0, 0)
}
