package realmcascade

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import storage.RealmEntity

/**
 * Deletes what a stored entity owns, for [RealmEntity.deleteCascadeFromRealm]: an owned object
 * that is itself a [RealmEntity] deletes what it owns first. Unmanaged objects are not stored, so
 * they are skipped.
 */
object RealmCascadeDelete {

    /** Deletes every object of each list, with what each owns, then empties the list. */
    fun deleteObjectLists(realm: MutableRealm, vararg lists: RealmList<out BaseRealmObject>) {
        lists.forEach { list ->
            list.toList().forEach { deleteObject(realm, it) }
            list.clear()
        }
    }

    /** Empties each list; stored objects in it are deleted, plain values only dropped. */
    fun deleteLists(realm: MutableRealm, vararg lists: RealmList<*>) {
        lists.forEach { list ->
            list.toList().forEach { if (it is BaseRealmObject) deleteObject(realm, it) }
            list.clear()
        }
    }

    /** Deletes each non-null object with what it owns. */
    fun deleteObjects(realm: MutableRealm, vararg objects: BaseRealmObject?) {
        objects.forEach { deleteObject(realm, it) }
    }

    /** Deletes one object with what it owns; null does nothing. */
    fun deleteObject(realm: MutableRealm, obj: BaseRealmObject?) {
        if (obj == null || !obj.isManaged()) return
        if (obj is RealmEntity) obj.deleteCascadeFromRealm(realm) else realm.delete(obj)
    }
}
