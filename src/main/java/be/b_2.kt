package be

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.BaseRealmObject

/** A new cache of the objects copied into the realm during one write, as copyToRealm takes it. */
object b_2 {
    @JvmStatic
    fun a(reference: RealmObjectReference<*>): MutableMap<BaseRealmObject, BaseRealmObject> = mutableMapOf()
}
