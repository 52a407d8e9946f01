package types

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias BaseRealmModel = io.realm.kotlin.types.BaseRealmObject
