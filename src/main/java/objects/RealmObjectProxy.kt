package objects

/** Realm's io.realm.kotlin.internal.RealmObjectInternal (a model object that holds its managed reference). */
typealias RealmObjectProxy = io.realm.kotlin.internal.RealmObjectInternal
