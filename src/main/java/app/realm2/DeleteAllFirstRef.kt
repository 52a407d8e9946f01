/*
 * Deletes every object in the mutable realm it is handed.
 */
package app.realm2

import io.realm.kotlin.MutableRealm

object DeleteAllFirstRef : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.deleteAll()
    }
}
