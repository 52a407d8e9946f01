package realm.internal

/** Realm's io.realm.kotlin.internal.RealmObjectInternal (a model object that holds its managed reference). */
typealias RealmObjectProxy = io.realm.kotlin.internal.RealmObjectInternal

/** Realm's io.realm.kotlin.internal.RealmObjectReference (a managed object's class, pointer and realm). */
typealias RealmObjectReference<T> = io.realm.kotlin.internal.RealmObjectReference<T>
