package app.realm.migrations

object NoOpMigrationTwelve : () -> Unit {
    /**
     * Runs no code; schemas and stored data are left unchanged.
     */
    override fun invoke() = Unit
}
