package realmutils

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

/** Inserts [entity] as a new managed object of [realm] and returns that object; objects it links to that are already stored (a customer's group) are updated. */
fun <T : RealmObject> insertEntity(realm: MutableRealm, entity: T): T = realm.copyToRealm(entity, UpdatePolicy.ALL)
