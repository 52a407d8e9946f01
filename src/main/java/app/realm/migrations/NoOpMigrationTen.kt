package app.realm.migrations

object NoOpMigrationTen : () -> Unit {
    /**
     * Does nothing when called; no object or schema is modified.
     */
    override fun invoke() = Unit
}
