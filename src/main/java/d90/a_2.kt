package d90

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

/** Realm's io.realm.kotlin.ext.RealmListExt under its short name: a is realmListOf. */
object a_2 {
    @JvmStatic
    fun <T> a(vararg elements: T): RealmList<T> = realmListOf(*elements)
}
