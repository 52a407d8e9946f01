/*
 * Migration step that passes ProfileRealmEntity and DisableStorefrontStatsTracking, with the held
 * schema, to migrateEntityIfPresent.
 */
package app.realm.migrations

import wl0.o_2

@Suppress("FunctionName")
internal class DisableProfileStorefrontStats(private val schema: o_2) :
    () -> Unit {

    override fun invoke() {
        MigrationHelpers.migrateEntityIfPresent(
            schema,
            "ProfileRealmEntity",
            DisableStorefrontStatsTracking
        )
    }
}
