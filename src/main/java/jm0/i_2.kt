package jm0

/** Realm's io.realm.kotlin.types.RealmUUID under its short name. */
typealias i_2 = io.realm.kotlin.types.RealmUUID
