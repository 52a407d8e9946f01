package app.sync2

/**
 * Reads the remote date that MultiActionLambda kind 0 writes to abandonedSales.
 */
internal object SyncSourceGetter : Function0<Any?> {
    override fun invoke(): Any? = SyncService.dispatcher.abandonedSales.getValue()
}
