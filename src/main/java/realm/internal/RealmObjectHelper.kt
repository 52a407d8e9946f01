@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package realm.internal

import io.realm.kotlin.internal.getIdentifier
import io.realm.kotlin.types.BaseRealmObject

/** Realm's hashCode and toString of model objects, under the names the generated models call. */
object RealmObjectHelper {
    fun objectHashCode(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    fun objectToString(obj: BaseRealmObject): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(obj)
}

/** A stored object's identity (its class, key and version), as the generated equals compare two objects. */
object RealmObjectIdentity {
    fun identityOf(obj: BaseRealmObject): Any = obj.getIdentifier()
}
