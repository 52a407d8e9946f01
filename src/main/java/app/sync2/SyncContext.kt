package app.sync2

/** What a running sync asks to learn whether it should stop. */
interface SyncContext {
    fun isStopped(): Boolean
}
