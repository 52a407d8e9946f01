/*
 * For kind 0, stores the sync params' remote date as the customers date; any other kind does
 * nothing.
 */
package app.sync2

class SeoFragmentRefresher(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> SyncService.dispatcher.customers.setValue((target as SyncParams).remoteDate)
        }
    }
}
