package app.realm.util

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

/** Stores a new object in the realm of this write transaction and gives back the managed copy. */
fun <T : RealmObject> MutableRealm.insert(entity: T): T = copyToRealm(entity, UpdatePolicy.ALL)
