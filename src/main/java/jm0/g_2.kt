package jm0

/** Realm's io.realm.kotlin.types.RealmObject under its short name. */
typealias g_2 = io.realm.kotlin.types.RealmObject
