package realmutils

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject

/** Inserts [entity] as a new managed object of [realm] and returns that object. */
fun <T : RealmObject> insertEntity(realm: MutableRealm, entity: T): T = realm.copyToRealm(entity)
