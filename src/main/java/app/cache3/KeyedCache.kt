package app.cache3

import work.data.WorkGenerationalId

@PublishedApi
internal class KeyedCache {
    private val lock = Any()
    /**
     * Guarded by lock, so concurrent getOrCreate calls for one id always share one store.
     */
    private val entries = LinkedHashMap<WorkGenerationalId, DashboardStore>()

    fun getOrCreate(id: WorkGenerationalId): DashboardStore = synchronized(lock) {
        entries.getOrPut(id) { DashboardStore(id) }
    }

    /** Removes and returns the entry for [id], or null if none was present. */
    fun remove(id: WorkGenerationalId): DashboardStore? = synchronized(lock) {
        entries.remove(id)
    }

    /** Removes all entries whose key has the given [workSpecId] and returns them. */
    fun removeMatching(workSpecId: String): List<DashboardStore> = synchronized(lock) {
        // filterKeys builds a separate map, so removing from entries below cannot disturb this
        // iteration.
        val matched = entries.filterKeys { it.workSpecId == workSpecId }
        matched.keys.forEach { entries.remove(it) }
        matched.values.toList()
    }
}
