/*
 * Returns the dispatcher's categories value, which SyncActionLambda kind 0 sets to the remote
 * date.
 */
package app.sync2

object SyncServiceLambda : Function0<Any> {
    override fun invoke(): Any {
        val latestStats = SyncService.dispatcher.categories.getValue()
        return latestStats
    }
}
