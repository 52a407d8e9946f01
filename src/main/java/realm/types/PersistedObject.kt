package realm.types

/** Realm's io.realm.kotlin.types.RealmObject under the name these entities use. */
typealias PersistedObject = io.realm.kotlin.types.RealmObject

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias BasePersistedObject = io.realm.kotlin.types.BaseRealmObject
