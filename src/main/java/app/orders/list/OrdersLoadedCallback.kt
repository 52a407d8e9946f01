package app.orders.list

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings

/** Shows the store's saved order filters, once loaded, among the list screen's fast filters. */
internal class OrdersLoadedCallback(private val presenter: OrdersListPresenter) : (List<*>) -> Unit {
    override fun invoke(filters: List<*>) {
        val adapter = presenter.fragment?.fastFiltersView?.filtersAdapter ?: return
        adapter.items.clear()
        adapter.items.addAll(filters.filterIsInstance<FilterStoreOrdersSettings>())
        adapter.notifyDataSetChanged()
    }
}
