package jm0

/** Realm's io.realm.kotlin.types.RealmObject under the name the generated models use. */
typealias RealmModel = io.realm.kotlin.types.RealmObject
