package app.realm.migrations

/**
 * Does nothing when invoked; no schema or object is touched.
 */
object NoOpMigrationTwo : () -> Unit {
    override fun invoke() = Unit
}
