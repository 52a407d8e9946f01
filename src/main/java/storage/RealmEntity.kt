package storage

import io.realm.kotlin.MutableRealm

/**
 * A stored entity that owns nested objects or lists: deleting it through
 * [deleteCascadeFromRealm] removes what it owns, then itself.
 */
interface RealmEntity {
    fun deleteCascadeFromRealm(realm: MutableRealm)
}
