package types

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias ParameterStore = io.realm.kotlin.types.BaseRealmObject
