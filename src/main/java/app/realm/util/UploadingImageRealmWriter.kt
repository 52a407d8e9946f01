package app.realm.util

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject

/** Stores a newly made entity in the realm of a write transaction (an existing row is updated in place by the caller). */
object UploadingImageRealmWriter {

    @JvmStatic
    fun <T : RealmObject> write(realm: MutableRealm, entity: T): T = realm.insert(entity)

    @JvmStatic
    fun <T : RealmObject> writeImageRealmEntity(realm: MutableRealm, entity: T): T = write(realm, entity)
}
