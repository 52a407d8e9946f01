package app.realm.migrations

object NoOpMigrationSeven : () -> Unit {
    /**
     * Returns immediately without reading or writing any schema or object.
     */
    override fun invoke() = Unit
}
