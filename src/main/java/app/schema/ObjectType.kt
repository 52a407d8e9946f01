package app.schema

/** Realm's kind of object class (a standard object or one embedded in another) under the name its users import. */
typealias ObjectType = io.realm.kotlin.schema.RealmClassKind
