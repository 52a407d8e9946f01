package jm0

/** Realm's io.realm.kotlin.types.MutableRealmInt under its short name. */
typealias c_2 = io.realm.kotlin.types.MutableRealmInt
