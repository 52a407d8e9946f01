package reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** Where the reports' screens learn that the reports' data is to be loaded: as they start following it, and again on each change. */
class DataStoreSource {
    val dataFlow: Flow<Unit>
        get() = ReportsInvalidator.reportChanges.onStart { emit(Unit) }
}
