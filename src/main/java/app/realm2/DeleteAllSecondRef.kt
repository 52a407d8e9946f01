/*
 * Removes all objects of every type from the given mutable realm.
 */
package app.realm2

import io.realm.kotlin.MutableRealm

object DeleteAllSecondRef : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.deleteAll()
    }
}
