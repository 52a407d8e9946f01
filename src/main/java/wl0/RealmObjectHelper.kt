@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl0

import io.realm.kotlin.types.BaseRealmObject

/** Realm's hashCode and toString of model objects, under the names the generated models call. */
object RealmObjectHelper {
    fun hashCodeOf(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    fun toStringOf(obj: BaseRealmObject): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(obj)
}
