/*
 * Empties the mutable realm passed to it of every stored object.
 */
package app.realm2

import io.realm.kotlin.MutableRealm

object DeleteAllThirdRef : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.deleteAll()
    }
}
