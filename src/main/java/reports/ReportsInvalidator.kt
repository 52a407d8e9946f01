package reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the reports that their data is out of date: a change is emitted to [events], and the reports' screens
 * (through DataStoreSource) load afresh. An implementation that keeps cached reports clears them when the store's
 * reporting time zone changes (updateCustomTitle) or when asked to.
 */
interface ReportsInvalidator {

    /** One shared stream of changes, whichever invalidator emits to it. */
    val events: MutableSharedFlow<Unit>
        get() = changes

    /** Starts with the app. */
    fun start() {}

    /** The reporting time zone is now [value]; true where that changed it and the cached reports were dropped. */
    fun updateCustomTitle(value: String): Boolean = false

    fun clearCachedReports() {}

    companion object {
        private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** The changes that the reports' screens follow. */
        @JvmStatic
        val reportChanges: Flow<Unit>
            get() = changes
    }
}
