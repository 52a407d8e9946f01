package app.realm.migrations

object NoOpMigrationSix : () -> Unit {
    /**
     * Does nothing; invoking it leaves schemas and stored objects untouched.
     */
    override fun invoke() = Unit
}
