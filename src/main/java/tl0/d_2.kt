package tl0

/** Realm's io.realm.kotlin.MutableRealm under its short name. */
typealias d_2 = io.realm.kotlin.MutableRealm
