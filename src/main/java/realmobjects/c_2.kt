package realmobjects

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary

/** Realm's realmDictionaryOf under its short name: the called member hands on to it. */
object c_2 {
    @JvmStatic
    fun <T> a(): RealmDictionary<T> = realmDictionaryOf()
}
