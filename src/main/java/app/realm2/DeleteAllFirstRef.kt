package app.realm2

import app.filter.MutableRealm

object DeleteAllFirstRef : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Empties whichever realm is passed in; it holds no realm itself.
        realm.deleteAll()
    }
}
