package app.realm.migrations

object NoOpMigrationEleven : () -> Unit {
    /**
     * No-op step: invoking it leaves every stored object as it was.
     */
    override fun invoke() = Unit
}
