package app.realm2

import app.filter.MutableRealm
import schema.RealmSchemaRegistry

// Deletes the objects of every schema type except the passcode entities
object DeleteAllTypesAction : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Passcode entity classes are subtracted first, so their stored objects survive this wipe.
        RealmSchemaRegistry
            .schemaClasses
            .minus(RealmHelper.passCodeEntityClasses)
            .forEach {
                realm.delete(it)
            }
    }
}
