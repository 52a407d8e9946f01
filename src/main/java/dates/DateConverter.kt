package dates

import io.realm.kotlin.types.RealmInstant
import java.util.Date

/**
 * Converts between java.util.Date and the RealmInstant that Realm stores, to the millisecond:
 * Date(1500) is RealmInstant.from(1, 500_000_000) and back.
 */
object DateConverter {

    @JvmStatic
    fun toRealmInstant(date: Date): RealmInstant {
        val millis = date.time
        return RealmInstant.from(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
    }

    @JvmStatic
    fun fromDate(date: Date): RealmInstant = toRealmInstant(date)

    @JvmStatic
    fun toDate(instant: RealmInstant): Date =
        Date(instant.epochSeconds * 1000L + instant.nanosecondsOfSecond / 1_000_000)

    @JvmStatic
    fun now(): RealmInstant = toRealmInstant(Date())

    @JvmStatic
    fun getNow(): RealmInstant = now()
}
