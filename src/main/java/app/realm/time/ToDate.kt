package app.realm.time

import dates.DateConverter
import io.realm.kotlin.types.RealmInstant
import java.util.Date

/** The instant as a Date, to the millisecond. */
fun RealmInstant.toDate(): Date = DateConverter.toDate(this)
