/*
 * Chooses its behaviour by kind. Kind 0 posts a category result and resumes a coroutine with that
 * result's category. Any other kind applies saved order-filter settings, refreshes the filtered
 * orders list and navigates to it. The types of payload and result depend on kind, and both are
 * cast without checks, so a mismatch throws ClassCastException.
 */
package app.orders.callbacks

import app.analytics.Analytics
import categorymodels.CategoryResult as CategoryChange
import app.orders4.OrdersModel
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlinx.coroutines.CancellableContinuation

class FilterSettingsHandler(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val wrapper = result as CategoryChange
                // Posted before the resume, so the event goes out before the awaiting coroutine
                // continues.
                CategorySync.post(wrapper)
                (payload as CancellableContinuation<Any?>).resumeWith(Result.success(wrapper.category))
            }
            else -> {
                val settings = result as FilterStoreOrdersSettings
                val fragment = payload as OrdersListFragment
                // The fragment's viewModel is used here only for its navigator.
                val presenter = fragment.viewModel

                Analytics.trackGlobalEvent("saved_filter_opened", *emptyArray<Pair<String, Any?>>())

                // The settings are stored before the filtered list is fetched and refreshed, so
                // the refresh uses them. Navigation comes last.
                OrdersModel.filterSettings.set(settings)

                val filterList = OrdersModel.filterOrdersList()

                filterList.refresh()

                presenter.navigator.openFilteredOrdersList()
            }
        }
    }
}
