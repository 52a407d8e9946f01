package vl0

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary

/** Realm's realmDictionaryOf under its short name: a new empty unmanaged dictionary. */
object c_2 {
    @JvmStatic
    fun <T> a(): RealmDictionary<T> = realmDictionaryOf()
}
