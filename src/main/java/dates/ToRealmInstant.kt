package dates

import io.realm.kotlin.types.RealmInstant
import java.util.Date

/** This date as the RealmInstant that Realm stores, to the millisecond. */
fun Date.toRealmInstant(): RealmInstant = DateConverter.toRealmInstant(this)
