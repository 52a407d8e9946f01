package app.realm2

import io.realm.kotlin.MutableRealm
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
