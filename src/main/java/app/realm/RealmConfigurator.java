package app.realm;

import io.realm.kotlin.dynamic.DynamicMutableRealmObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import migration.MigrationContext;

import realm.AsymmetricRealmObjectImpl;
import realm.RealmObjectImpl;

import store2.KeyValueStore;

public interface RealmConfigurator {
    interface SchemaRegistry {
        /**
         * Registers a migration callback for one object type, called with the store and the
         * mutable dynamic object.
         */
        void registerSchema(String _objectType, Function2<? super KeyValueStore, ? super DynamicMutableRealmObject, Unit> _migration);

        AsymmetricRealmObjectImpl getMigrationHandler();

        RealmObjectImpl getConfiguration();
    }

    /**
     * Applies this configuration using the given migration context.
     */
    void configure(MigrationContext _config);
}
