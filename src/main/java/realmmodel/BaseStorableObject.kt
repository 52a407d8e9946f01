package realmmodel

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias BaseStorableObject = io.realm.kotlin.types.BaseRealmObject
