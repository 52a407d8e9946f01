package realmkind

/** Realm's kind of object class (standard or embedded), io.realm.kotlin.schema.RealmClassKind. */
typealias ObjectKind = io.realm.kotlin.schema.RealmClassKind
