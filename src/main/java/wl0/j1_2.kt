package wl0

/** Realm's io.realm.kotlin.internal.RealmInstantImpl under its short name. */
typealias j1_2 = io.realm.kotlin.internal.RealmInstantImpl
