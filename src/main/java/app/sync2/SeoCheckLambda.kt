package app.sync2

/**
 * Kind 0 returns a Boolean sync check; any other kind returns Unit.
 */
class SeoCheckLambda(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // True when the local date is unset or the fetcher count is zero.
            0 -> { val coordinator = target as SyncParams; return coordinator.localDateUnset || SyncService.ordersStorage.size() == 0L }
            else -> return Unit
        }
    }
}
