package app.realm.migrations

object NoOpMigrationEight : () -> Unit {
    /**
     * Empty migration step; running it changes no data or schema.
     */
    override fun invoke() = Unit
}
