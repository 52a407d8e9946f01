package objects

/** Realm's io.realm.kotlin.internal.RealmObjectReference (a managed object's class, pointer and realm). */
typealias RealmObjectReference<T> = io.realm.kotlin.internal.RealmObjectReference<T>
