package wl0

/** The running schema migration (what Realm hands to a migration), under its short name. */
typealias o_2 = migration.MigrationContext
