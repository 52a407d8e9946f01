package realmapi

/** Realm's io.realm.kotlin.UpdatePolicy. */
typealias UpdatePolicy = io.realm.kotlin.UpdatePolicy
