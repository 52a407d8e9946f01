/*
 * Holds the save-filter state: checkCustomFilter asks the data source, on the IO dispatcher,
 * whether the held store id already has a filter with that name, and saveCustomFilter stores the
 * settings under the new name; both log exceptions instead of throwing.
 */
package app.orders.filter

import app.analytics.Analytics2
import app.account2.StoreStateHolder
import app.logging.Logger2
import app.orderfilter.FilterStoreOrdersUseCase
import app.mvi.StateViewModel
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomFilterRepository(private val settings: FilterStoreOrdersSettings, private val remote: FilterStoreOrdersUseCase, private val logger: Logger2) : StateViewModel<FilterOrdersSaveState, Any>() {
	suspend fun checkCustomFilter(filterName: String?): Boolean {
		try {
			val storeId = StoreStateHolder.storeIdHolder.storeIdString
			val dataSource = remote.dataSource
			return withContext(Dispatchers.IO) {
				dataSource.hasFilterWithName(storeId, filterName)
			}
		} catch (e: Exception) {
			logger.error("Could not check custom filter", e)
		}
		// Reached only after a failure; reporting true makes callers treat the name as already
		// taken.
		return true
	}

	suspend fun saveCustomFilter(filterName: String?) {
		try {
			val filterSettings = settings.copy(filterName = filterName)
			remote.execute(filterSettings)
			Analytics2.trackGlobalEvent("filter_saved")
			// Clears the error flag before posting the save command, and only once the remote save
			// succeeded.
			updateState(SetFilterStateFalse)
			postCommand(FilterOrdersSaveCommand(filterName))
		} catch (e: Exception) {
			logger.error("Unable to save custom filter to database", e)
		}
	}

	override fun createInitialState(): FilterOrdersSaveState {
		return FilterOrdersSaveState(false)
	}
}
