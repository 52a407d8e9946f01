package migration

import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealm
import io.realm.kotlin.dynamic.DynamicRealmObject

/**
 * What a schema migration step needs from the running migration.
 */
interface SchemaMigration {

    interface SchemaRegistry {
        /** The realm as it was before the migration. */
        val migrationHandler: DynamicRealm

        /** The realm that the migration writes. */
        val configuration: DynamicMutableRealm

        /**
         * Calls the migration for every stored object of the type, with the old object and its
         * counterpart in the new realm (null if that was deleted).
         */
        fun registerSchema(objectType: String, migration: (DynamicRealmObject, DynamicMutableRealmObject?) -> Unit)
    }
}
