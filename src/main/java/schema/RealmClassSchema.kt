package schema

/** Realm's io.realm.kotlin.internal.schema.RealmClassImpl: a class's schema, its class info and properties. */
typealias RealmClassSchema = io.realm.kotlin.internal.schema.RealmClassImpl
