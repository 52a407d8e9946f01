package storage

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

/**
 * Writes an entity into the realm of the open write transaction, replacing the stored one with the same primary
 * key, and returns the managed copy.
 */
object UploadingImageRealmWriter {

    @JvmStatic
    fun <T : RealmObject> copyToRealm(realm: MutableRealm, entity: T): T = realm.copyToRealm(entity, UpdatePolicy.ALL)

    @JvmStatic
    fun <T : RealmObject> write(realm: MutableRealm, entity: T): T = copyToRealm(realm, entity)
}
