package app.realm2

import app.filter.MutableRealm

object DeleteAllThirdRef : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Acts only on the realm it receives, removing all its objects.
        realm.deleteAll()
    }
}
