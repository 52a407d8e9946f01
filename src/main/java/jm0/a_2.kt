package jm0

/** Realm's io.realm.kotlin.types.BaseRealmObject under its short name. */
typealias a_2 = io.realm.kotlin.types.BaseRealmObject
