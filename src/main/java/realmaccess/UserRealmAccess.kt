package realmaccess

import app.realm2.LegacyRealm
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm

/** Reads the user's Realm on the calling thread, with the Realm as the block's receiver. */
fun <R> readUserRealm(block: Realm.() -> R): R = LegacyRealm.readUserRealm(block)

/** Runs [block] in one write transaction of the user's Realm, with the MutableRealm as its receiver. */
fun <R> writeUserRealm(block: MutableRealm.() -> R): R = LegacyRealm.writeUserRealm(block)
