package hm0

/** Realm's io.realm.kotlin.query.Sort under its short name. */
typealias c_2 = io.realm.kotlin.query.Sort
