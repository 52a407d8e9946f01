package wl0

/** Realm's io.realm.kotlin.internal.RealmObjectReference under its short name. */
typealias u1_2<T> = io.realm.kotlin.internal.RealmObjectReference<T>
