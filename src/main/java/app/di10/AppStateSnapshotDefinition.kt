/*
 * Returns a newly constructed AppStateSnapshot on every call, taking no inputs.
 */
package app.di10

object AppStateSnapshotDefinition : () -> AppStateSnapshot {
    override fun invoke(): AppStateSnapshot {
        return AppStateSnapshot()
    }
}
