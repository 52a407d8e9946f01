package jm0

/** Realm's io.realm.kotlin.types.BaseRealmObject under the name the generated models use. */
typealias BaseRealmModel = io.realm.kotlin.types.BaseRealmObject
