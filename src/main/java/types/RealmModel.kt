package types

/** Realm's io.realm.kotlin.types.RealmObject under the name these entities use. */
typealias RealmModel = io.realm.kotlin.types.RealmObject
