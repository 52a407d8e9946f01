package cm0

/** Realm's io.realm.kotlin.internal.schema.RealmClassImpl (a class's schema) under its short name. */
typealias g_2 = io.realm.kotlin.internal.schema.RealmClassImpl
