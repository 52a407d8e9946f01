package jm0

/** Realm's io.realm.kotlin.types.TypedRealmObject under its short name. */
typealias j_2 = io.realm.kotlin.types.TypedRealmObject
