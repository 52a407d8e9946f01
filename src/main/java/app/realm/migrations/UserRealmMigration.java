/*
 * Runs the user schema migration as a sequence of VersionedMigration steps from version 56 to 126,
 * and offers updateOrders to mark OrderRealmEntity rows against a time cutoff. configure builds
 * every step object up front, but VersionedMigration invokes only those whose version is above the
 * old schema version and at or below the new one. Calls run in the order listed, so they must stay
 * sorted by version.
 */
package app.realm.migrations;

import app.realm.RealmConfigurator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class UserRealmMigration implements RealmConfigurator {
    public static final UserRealmMigration INSTANCE = new UserRealmMigration();

    /**
     * Converts the cutoff to whole epoch seconds and passes it to MarkNeedUpdateIfStale, which is
     * applied to every OrderRealmEntity object. The conversion truncates toward zero, so
     * 1,700,000,000,999 ms becomes 1,700,000,000 s.
     */
    public static final void updateOrders(migration.MigrationContext migrationContext, Date orderTimestamp) {
        final long olderThan = TimeUnit.MILLISECONDS.toSeconds(orderTimestamp.getTime());
        // The cutoff is computed once and captured by the MarkNeedUpdateIfStale instance, so every
        // row is compared against the same value.
        MigrationHelpers.INSTANCE.migrateEntityRowsIfPresent(migrationContext, "OrderRealmEntity", new MarkNeedUpdateIfStale(olderThan));
    }

    @Override // app.realm.RealmConfigurator
    public final void configure(migration.MigrationContext migrationContext) {
        // The constructor logs the version range before any step is checked.
        VersionedMigration versionedMigration = new VersionedMigration(migrationContext.oldRealm.schemaVersion(), migrationContext.newRealm.schemaVersion(), "Realm user");
        // No step is registered below 56, so an old version of 40 starts at this step, while an
        // old version of 56 or more skips it.
        versionedMigration.step(NoOpUserStep56.INSTANCE, 56L);
        versionedMigration.step(NoOpUserStep57.INSTANCE, 57L);
        versionedMigration.step(NoOpUserStep58.INSTANCE, 58L);
        // Arguments are evaluated before step checks the range, so context-holding steps are
        // constructed even when they end up skipped.
        versionedMigration.step(new DisableProfileStorefrontStats(migrationContext), 59L);
        versionedMigration.step(NoOpUserStep60.INSTANCE, 60L);
        versionedMigration.step(NoOpUserStep61.INSTANCE, 61L);
        versionedMigration.step(new CopyOrderIdentifiersMigration(migrationContext), 62L);
        versionedMigration.step(new InsensitiveFieldsMigration(migrationContext), 63L);
        versionedMigration.step(new PostalCodeInsensitiveMigration(migrationContext), 64L);
        versionedMigration.step(new ResetProfileStatsMigration(migrationContext), 65L);
        versionedMigration.step(new IdInsensitiveOrderMigration(migrationContext), 66L);
        versionedMigration.step(new SeedProfileAndOrderStatsMigration(migrationContext), 67L);
        versionedMigration.step(new ResetTimeRangePreferencesMigration(migrationContext), 68L);
        versionedMigration.step(NoOpUserStep69.INSTANCE, 69L);
        versionedMigration.step(new ProfileShippingFulfillmentMigration(migrationContext), 70L);
        versionedMigration.step(NoOpUserStep71.INSTANCE, 71L);
        versionedMigration.step(NoOpUserStep72.INSTANCE, 72L);
        versionedMigration.step(NoOpUserStep73.INSTANCE, 73L);
        versionedMigration.step(NoOpUserStep74.INSTANCE, 74L);
        versionedMigration.step(NoOpUserStep75.INSTANCE, 75L);
        versionedMigration.step(NoOpUserStep76.INSTANCE, 76L);
        versionedMigration.step(NoOpUserStep77.INSTANCE, 77L);
        versionedMigration.step(NoOpUserStep78.INSTANCE, 78L);
        versionedMigration.step(NoOpUserStep79.INSTANCE, 79L);
        versionedMigration.step(NoOpUserStep80.INSTANCE, 80L);
        versionedMigration.step(new SeedLatestStats(migrationContext), 81L);
        versionedMigration.step(NoOpUserStep82.INSTANCE, 82L);
        versionedMigration.step(new SeedStatsWindowsMigration(migrationContext), 83L);
        versionedMigration.step(new CreateCaseInsensitiveIndexes(migrationContext), 84L);
        versionedMigration.step(new SeedProductsUpdatedStat(migrationContext), 85L);
        versionedMigration.step(NoOpUserStep86.INSTANCE, 86L);
        versionedMigration.step(new SeedRecentOrdersUpdatedStat(migrationContext), 87L);
        versionedMigration.step(new MigrateOrderPickUpTime(migrationContext), 88L);
        versionedMigration.step(new RenameShippingMethodFields(migrationContext), 89L);
        versionedMigration.step(new SeedOrdersUpdatedEpochStat(migrationContext), 90L);
        // Versions 92 to 94 have no step. An upgrade from 91 to 94 therefore logs only its start
        // line, and an upgrade from 91 to 96 runs steps 95 and 96.
        versionedMigration.step(new RenameCouponNameIndex(migrationContext), 91L);
        versionedMigration.step(new SeedAbandonedSalesStat2(migrationContext), 95L);
        versionedMigration.step(NoOpUserStep96.INSTANCE, 96L);
        versionedMigration.step(NoOpUserStep97.INSTANCE, 97L);
        versionedMigration.step(NoOpUserStep98.INSTANCE, 98L);
        versionedMigration.step(NoOpUserStep99.INSTANCE, 99L);
        versionedMigration.step(new SeedOrdersUpdatedStatsMigration(migrationContext), 100L);
        // Each step finishes, and its completion line is logged, before the next call begins, so a
        // step may rely on every earlier step in this list having run.
        versionedMigration.step(new SetOrderStatsCutoffMigration(migrationContext), 101L);
        versionedMigration.step(NoOpUserStep102.INSTANCE, 102L);
        versionedMigration.step(new SeedProductsStatsMigration(migrationContext), 103L);
        versionedMigration.step(NoOpUserStep104.INSTANCE, 104L);
        versionedMigration.step(NoOpUserStep105.INSTANCE, 105L);
        versionedMigration.step(new SeedCustomersUpdatedStat60Days(migrationContext), 106L);
        versionedMigration.step(new SeedAbandonedSalesStat(migrationContext), 107L);
        versionedMigration.step(new RegisterEntityMigrations(migrationContext), 108L);
        versionedMigration.step(new SeedProductsAndProfileStats2(migrationContext), 109L);
        versionedMigration.step(NoOpUserStep110.INSTANCE, 110L);
        versionedMigration.step(new DeleteOldOrders(migrationContext), 111L);
        versionedMigration.step(NoOpUserStep112.INSTANCE, 112L);
        versionedMigration.step(new SeedProfileRecordMigration(migrationContext), 113L);
        versionedMigration.step(NoOpUserStep114.INSTANCE, 114L);
        versionedMigration.step(new StreetInsensitiveMigration(migrationContext), 115L);
        versionedMigration.step(new SeedProfileStatsMigration(migrationContext), 116L);
        versionedMigration.step(NoOpUserStep117.INSTANCE, 117L);
        versionedMigration.step(NoOpUserStep118.INSTANCE, 118L);
        versionedMigration.step(new ProductCombinationSkuIndex(migrationContext), 119L);
        versionedMigration.step(NoOpUserStep120.INSTANCE, 120L);
        versionedMigration.step(new RemoveRemoteLocalizationEntities(migrationContext), 121L);
        versionedMigration.step(new SeedCustomersUpdatedStatEpoch(migrationContext), 122L);
        versionedMigration.step(NoOpUserStep123.INSTANCE, 123L);
        versionedMigration.step(new SeedProductsAndProfileStats(migrationContext), 124L);
        versionedMigration.step(NoOpUserStep125.INSTANCE, 125L);
        // This is the highest registered version; a new version above 126 runs no further steps in
        // this chain.
        versionedMigration.step(new SeedProfileUpdatedStat(migrationContext), 126L);
    }
}
