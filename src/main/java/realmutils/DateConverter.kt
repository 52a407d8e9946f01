/*
 * Static methods serve Java callers and the extension serves Kotlin; every member is stateless and
 * only delegates.
 */
package realmutils

import io.realm.kotlin.types.RealmInstant
import java.util.Date

/** Converts between java.util.Date and Realm's RealmInstant, handing on to [dates.DateConverter]. */
object DateConverter {

    @JvmStatic
    fun toRealmInstant(date: Date): RealmInstant = dates.DateConverter.toRealmInstant(date)

    @JvmStatic
    fun toDate(instant: RealmInstant): Date = dates.DateConverter.toDate(instant)

    @JvmStatic
    fun now(): RealmInstant = dates.DateConverter.now()

    /**
     * JvmName keeps this extension from clashing on the JVM with the static toRealmInstant(Date).
     */
    @JvmName("dateToRealmInstant")
    fun Date.toRealmInstant(): RealmInstant = dates.DateConverter.toRealmInstant(this)
}
