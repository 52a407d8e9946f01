// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The schema
// migration that a configuration names; the store runs it when a realm opens at a higher schema version.
package io.realm.kotlin.migration

import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealm
import io.realm.kotlin.dynamic.DynamicRealmObject

interface RealmMigration

fun interface AutomaticSchemaMigration : RealmMigration {
    fun migrate(migrationContext: MigrationContext)

    interface MigrationContext {
        val oldRealm: DynamicRealm
        val newRealm: DynamicMutableRealm
        fun enumerate(className: String, block: (oldObject: DynamicRealmObject, newObject: DynamicMutableRealmObject?) -> Unit)
    }
}
