package migration

import app.realm.migrations.MigrationHelpers
import app.realm.migrations.UserRealmMigration
import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealm
import io.realm.kotlin.dynamic.DynamicRealmObject
import io.realm.kotlin.migration.AutomaticSchemaMigration
import java.util.Date

/**
 * One run of a realm's schema migration: the realm before and after, as Realm hands them to an
 * [AutomaticSchemaMigration]. The steps of the migrations read and write through it.
 */
class MigrationContext(private val context: AutomaticSchemaMigration.MigrationContext) : SchemaMigration.SchemaRegistry {
    @JvmField
    val oldRealm: DynamicRealm = context.oldRealm

    @JvmField
    val newRealm: DynamicMutableRealm = context.newRealm

    /** The realm that the steps change. */
    val realm: DynamicMutableRealm
        get() = newRealm

    override val migrationHandler: DynamicRealm
        get() = oldRealm

    override val configuration: DynamicMutableRealm
        get() = newRealm

    override fun registerSchema(objectType: String, migration: (DynamicRealmObject, DynamicMutableRealmObject?) -> Unit) {
        context.enumerate(objectType, migration)
    }

    fun insertOrderTimestamp(date: Date) = UserRealmMigration.updateOrders(this, date)

    fun migrateEntityIfPresent(entity: String, new: (DynamicMutableRealmObject) -> Unit) =
        MigrationHelpers.migrateEntityIfPresent(this, entity, new)

    fun migrateEntityRowsIfPresent(entity: String, new: (DynamicRealmObject, DynamicMutableRealmObject) -> Unit) =
        MigrationHelpers.migrateEntityRowsIfPresent(this, entity, new)

    fun copyLowercasedField(entity: String, field: String, original: String) =
        MigrationHelpers.copyLowercasedField(this, entity, field, original)
}
