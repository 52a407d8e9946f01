/*
 * Applies each sort option the store emits while the owner is STARTED. The option is stored as the
 * shared loading state and both customer pagers refresh. When analytics are enabled, a
 * customers_sorted event is also sent.
 */
package listactions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.contacts.LoadingState
import app.customers.list.CustomersListPresenter
import app.network2.CustomerSync
import persistence.ItemStore

internal class SortOptionsCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val sortSource: ItemStore,
    private val presenter: CustomersListPresenter,
) {

    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sortSource
                .observeState()
                .collect { sortOption ->
                    CustomerSync.loadingState.set(sortOption)
                    // Both pagers reload, so the full list and the search results follow the same
                    // sort.
                    CustomerSync.customersListPager.refresh()
                    CustomerSync.searchListPager.refresh()

                    // This is skipped entirely when analytics are off, and the sort still applies.
                    if (presenter.analytics.settings.analyticsEnabled) {
                        // The when must cover every SortField, so a new field needs a branch here.
                        // For example, TOTAL in descending order sends total_value and desc.
                        val sortOptionStr = when (sortOption.sortField) {
                            LoadingState.SortField.NAME -> "name"
                            LoadingState.SortField.TOTAL -> "total_value"
                            LoadingState.SortField.ORDERS_COUNT -> "number_of_orders"
                            LoadingState.SortField.LAST_ORDER -> "last_order_date"
                            LoadingState.SortField.FIRST_ORDER -> "first_order_date"
                        }
                        val sortOrderStr = when (sortOption.ascending) {
                            true -> "asc"
                            false -> "desc"
                        }
                        presenter.analytics.source.trackGlobalEvent(
                            "customers_sorted",
                            "sort_option" to sortOptionStr,
                            "sort_order" to sortOrderStr,
                        )
                    }
                }
        }
    }
}
