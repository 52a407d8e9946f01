package hm0

/** Realm's io.realm.kotlin.query.RealmResults under its short name. */
typealias b_2<T> = io.realm.kotlin.query.RealmResults<T>
