/*
 * Empty step; calling it performs no migration work at all.
 */
package app.realm.migrations

object NoOpUserStep69 : () -> Unit {
    override fun invoke() = Unit
}
