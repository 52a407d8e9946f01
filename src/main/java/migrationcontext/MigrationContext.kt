package migrationcontext

/** The running schema migration, under the name that its users import. */
typealias MigrationContext = migration.MigrationContext
