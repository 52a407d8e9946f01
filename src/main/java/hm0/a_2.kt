package hm0

/** Realm's io.realm.kotlin.query.RealmQuery under its short name. */
typealias a_2<T> = io.realm.kotlin.query.RealmQuery<T>
