package dates

import io.realm.kotlin.types.RealmInstant

/** The moment of the call as a RealmInstant, at millisecond precision like every date the app stores. */
fun RealmInstant.Companion.currentDate(): RealmInstant = DateConverter.now()
