/*
 * Runs the settings schema migration as a chain of VersionedMigration steps for versions 2 through
 * 14. The steps are listed in ascending order because each call runs at once when its version is
 * above the old schema version and at or below the new one. Only the steps for versions 2 and 12
 * take the migration context; the rest are shared instances.
 */
package app.realm.migrations;

import app.realm.RealmConfigurator;

public final class SettingsRealmMigration implements RealmConfigurator {
    public static final SettingsRealmMigration INSTANCE = new SettingsRealmMigration();

    @Override // app.realm.RealmConfigurator
    public final void configure(migration.MigrationContext migrationContext) {
        // No step exists for version 1, so any old version below 2 starts at step 2. Upgrading
        // from 11 to 13 runs steps 12 and 13 only.
        VersionedMigration versionedMigration = new VersionedMigration(migrationContext.oldRealm.schemaVersion(), migrationContext.newRealm.schemaVersion(), "Realm settings");
        versionedMigration.step(new StoreRealmEntityMigration(migrationContext), 2L);
        versionedMigration.step(NoOpSettingsStep3.INSTANCE, 3L);
        versionedMigration.step(NoOpSettingsStep4.INSTANCE, 4L);
        versionedMigration.step(NoOpSettingsStep5.INSTANCE, 5L);
        versionedMigration.step(NoOpSettingsStep6.INSTANCE, 6L);
        versionedMigration.step(NoOpSettingsStep7.INSTANCE, 7L);
        versionedMigration.step(NoOpSettingsStep8.INSTANCE, 8L);
        versionedMigration.step(NoOpSettingsStep9.INSTANCE, 9L);
        versionedMigration.step(NoOpSettingsStep10.INSTANCE, 10L);
        versionedMigration.step(NoOpSettingsStep11.INSTANCE, 11L);
        versionedMigration.step(new MigrateFilterOrdersSettings(migrationContext), 12L);
        versionedMigration.step(NoOpSettingsStep13.INSTANCE, 13L);
        versionedMigration.step(NoOpSettingsStep14.INSTANCE, 14L);
    }
}
