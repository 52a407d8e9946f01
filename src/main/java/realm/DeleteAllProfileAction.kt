package realm

import io.realm.kotlin.MutableRealm

/** Deletes every object of the profile realm; must run inside a write of that realm. */
object DeleteAllProfileAction : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.deleteAll()
    }
}
