package realm.objects

/** Realm's io.realm.kotlin.internal.RealmObjectInternal (a model object that holds its managed reference). */
typealias ManagedObject = io.realm.kotlin.internal.RealmObjectInternal

/** Realm's io.realm.kotlin.internal.RealmObjectReference (a managed object's class, pointer and realm). */
typealias ObjectReference<T> = io.realm.kotlin.internal.RealmObjectReference<T>
