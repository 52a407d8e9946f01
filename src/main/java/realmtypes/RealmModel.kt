package realmtypes

/** Realm's io.realm.kotlin.types.RealmObject under the name these entities use. */
typealias RealmModel = io.realm.kotlin.types.RealmObject

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name these entities use. */
typealias BaseRealmObject = io.realm.kotlin.types.BaseRealmObject

/** Realm's io.realm.kotlin.types.RealmList. */
typealias RealmList<E> = io.realm.kotlin.types.RealmList<E>

/** Realm's io.realm.kotlin.types.RealmAny. */
typealias RealmAny = io.realm.kotlin.types.RealmAny

/** Realm's RealmAny, as the generated setters test a value against it. */
typealias AnyValue = io.realm.kotlin.types.RealmAny

/** Realm's io.realm.kotlin.types.RealmUUID. */
typealias UuidValue = io.realm.kotlin.types.RealmUUID

/** Realm's io.realm.kotlin.types.MutableRealmInt: a value that converts to its own transport. */
typealias ConvertibleValue = io.realm.kotlin.types.MutableRealmInt
