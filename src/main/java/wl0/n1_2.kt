package wl0

/** Realm's io.realm.kotlin.internal.RealmObjectCompanion under its short name. */
typealias n1_2 = io.realm.kotlin.internal.RealmObjectCompanion
