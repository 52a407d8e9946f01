package app.realm.migrations

object NoOpMigrationThree : () -> Unit {
    /**
     * Empty step: invoking it changes no schema and no stored object.
     */
    override fun invoke() = Unit
}
