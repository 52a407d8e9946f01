package im0

/** Realm's io.realm.kotlin.schema.RealmClassKind (STANDARD, EMBEDDED) under its short name. */
typealias d_2 = io.realm.kotlin.schema.RealmClassKind
