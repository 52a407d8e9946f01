/*
 * Logs and applies the profile schema migration to version 1, using the same range test as
 * VersionedMigration.step does for a single step. It proceeds only when the new version is at
 * least 1 and the old one is below 1. So upgrading from 0 to 3 runs it, while upgrading from 1 to
 * 3 returns after the first log line.
 */
package app.realm.migrations;

import app.realm.RealmConfigurator;
import kotlin.Unit;
import logging.Logger;
import logging.LoggerFactory;

public final class ProfileRealmMigration implements RealmConfigurator {
    public static final ProfileRealmMigration INSTANCE = new ProfileRealmMigration();

    @Override // app.realm.RealmConfigurator
    public final void configure(migration.MigrationContext migrationContext) {
        long oldVersion;
        oldVersion = migrationContext.oldRealm.schemaVersion();
        long newVersion = migrationContext.newRealm.schemaVersion();
        String str = "Realm profile" + " migration";
        Logger logger = LoggerFactory.getLogger(str);
        logger.info("Migrating Realm profile schema from " + oldVersion + " to " + newVersion);
        if (1 > newVersion) {
            return;
        }
        if (oldVersion + 1 > 1) {
            return;
        }
        // The version 1 step makes no schema change here; it only references NoOpMigrationFive's
        // instance before the completion line is logged.
        NoOpMigrationFive.INSTANCE.getClass();
        Unit unit = Unit.INSTANCE;
        logger.info("Realm profile" + " schema migration to version 1 complete");
    }
}
