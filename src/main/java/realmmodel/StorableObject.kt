package realmmodel

/** Realm's io.realm.kotlin.types.RealmObject under the name these entities use. */
typealias StorableObject = io.realm.kotlin.types.RealmObject
