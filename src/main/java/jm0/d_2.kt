package jm0

/** Realm's io.realm.kotlin.types.RealmAny under its short name. */
typealias d_2 = io.realm.kotlin.types.RealmAny
