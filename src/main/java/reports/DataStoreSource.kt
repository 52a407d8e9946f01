package reports

import kotlinx.coroutines.flow.Flow

/** Where the reports' screens learn that the reports' data changed and is to be loaded again. */
class DataStoreSource {
    val dataFlow: Flow<Unit>
        get() = ReportsInvalidator.reportChanges
}
