package realmwrite

/** Realm's io.realm.kotlin.MutableRealm (the realm inside a write transaction). */
typealias WriteTransaction = io.realm.kotlin.MutableRealm
