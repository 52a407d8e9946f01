@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package objects

import io.realm.kotlin.types.BaseRealmObject

/** Realm's hashCode and toString of model objects, under the names the generated models call. */
object RealmObjectHelper {
    fun realmHashCode(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    fun realmToString(obj: BaseRealmObject): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(obj)
}
