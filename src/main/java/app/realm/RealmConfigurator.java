/*
 * Realm automatic schema migration whose implementers supply a single configure method. The
 * default migrate wraps Realm's migration context in the app's MigrationContext and passes it to
 * configure. The nested SchemaRegistry registers migration functions per object type and exposes a
 * DynamicRealm and a DynamicMutableRealm.
 */
package app.realm;

import io.realm.kotlin.dynamic.DynamicMutableRealm;
import io.realm.kotlin.dynamic.DynamicMutableRealmObject;
import io.realm.kotlin.dynamic.DynamicRealm;
import io.realm.kotlin.migration.AutomaticSchemaMigration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import store2.KeyValueStore;

public interface RealmConfigurator extends AutomaticSchemaMigration {
    interface SchemaRegistry {
        /**
         * The migration function takes a KeyValueStore and a DynamicMutableRealmObject and returns
         * Unit. It is registered under the given object type name.
         */
        void registerSchema(String _objectType, Function2<? super KeyValueStore, ? super DynamicMutableRealmObject, Unit> _migration);

        DynamicRealm getMigrationHandler();

        DynamicMutableRealm getConfiguration();
    }

    void configure(migration.MigrationContext _config);

    /**
     * Realm runs the migration through this: the steps get its context as a MigrationContext.
     */
    @Override
    default void migrate(AutomaticSchemaMigration.MigrationContext migrationContext) {
        configure(new migration.MigrationContext(migrationContext));
    }
}
