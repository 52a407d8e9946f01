package realm.schema

/** Realm's io.realm.kotlin.internal.schema.RealmClassImpl: a class's schema, its class info and properties. */
typealias ClassSchema = io.realm.kotlin.internal.schema.RealmClassImpl
