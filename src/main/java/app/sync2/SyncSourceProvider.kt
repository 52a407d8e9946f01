package app.sync2

/**
 * Reads the remote date that SyncRunAction mode 0 writes to melmeVel.
 */
internal object SyncSourceProvider : Function0<Any?> {
    override fun invoke(): Any? = SyncService.dispatcher.melmeVel.getValue()
}
