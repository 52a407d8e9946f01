package realm.model

/** Realm's io.realm.kotlin.types.RealmObject under the name these entities use. */
typealias RealmModel = io.realm.kotlin.types.RealmObject

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias BaseRealmModel = io.realm.kotlin.types.BaseRealmObject
