package cascade

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.BaseRealmObject
import storage.RealmEntity

/**
 * Deletes an owned object: an entity cascades to what it owns, anything else is deleted alone.
 * A null object does nothing.
 */
fun deleteCascade(realm: MutableRealm, obj: BaseRealmObject?) {
    when (obj) {
        null -> Unit
        is RealmEntity -> obj.deleteCascadeFromRealm(realm)
        else -> realm.delete(obj)
    }
}

/** Deletes every object of an owned list, each as [deleteCascade] does; the list itself stays. */
fun deleteCascade(realm: MutableRealm, objects: List<BaseRealmObject>) {
    // A copy, since deleting managed objects shrinks a managed list while it is walked.
    objects.toList().forEach { deleteCascade(realm, it) }
}
