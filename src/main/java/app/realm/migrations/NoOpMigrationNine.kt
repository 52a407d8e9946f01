package app.realm.migrations

object NoOpMigrationNine : () -> Unit {
    /**
     * Performs no work; all stored objects and schemas remain unchanged.
     */
    override fun invoke() = Unit
}
