package tl0

/** Realm's io.realm.kotlin.Realm under its short name. */
typealias e_2 = io.realm.kotlin.Realm
