package tl0

/** Realm's io.realm.kotlin.TypedRealm under its short name. */
typealias g_2 = io.realm.kotlin.TypedRealm
