package jm0

/** Realm's io.realm.kotlin.types.RealmDictionary under its short name. */
typealias e_2<V> = io.realm.kotlin.types.RealmDictionary<V>
