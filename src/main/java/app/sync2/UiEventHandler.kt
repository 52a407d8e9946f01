/*
 * Dispatches events by kind. Kind 0 stores a page of categories with the sync's remote date. Kind
 * 1 handles a menu click on the product option details screen, and any other kind handles a menu
 * click on the customers list. The target and argument are cast to the types each kind expects, so
 * a mismatch throws ClassCastException.
 */
package app.sync2

import app.R
import app.api.AnalyticsTracker
import app.network2.CustomerSync
import optiondetails.OptionMode
import app.views.ViewUtils
import categories3.CategoriesPage
import com.ecwid.android.customers.list.sort.CustomersSortFragmentFactory
import com.ecwid.android.customers.list.view.CustomersListFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment

class UiEventHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val page = p1 as CategoriesPage
                val syncContext = target as SyncParams
                SyncService.categoriesStorage.insertOrReplaceAll5(page.items, syncContext.remoteDate)
            }
            1 -> {
                val selectedItemId = p1 as Int
                // Only the drag handle item is handled here, and any other id does nothing.
                if (selectedItemId == R.id.menu_product_options_list_drag_handle) {
                    val presenter = (target as ProductOptionDetailsFragment).presenter
                    // Drag mode is skipped when the view is already in it, and nothing happens
                    // when no option view is attached.
                    if (presenter.optionView?.mode != OptionMode.DRAG_MODE) {
                        presenter.optionView?.let { view ->
                            view.mode = OptionMode.DRAG_MODE
                            view.refresh()
                            // The details view must be a ValuesView, or the cast throws.
                            val detailsView = view.detailsView
                            (detailsView as ProductOptionDetailsFragment.ValuesView).fragment.also { detailsFragment ->
                                detailsFragment.valuesAdapter?.apply {
                                    // Edit mode applies only when a values adapter exists, and the
                                    // data-set refresh that follows makes the rows redraw.
                                    editMode = true
                                    notifyDataSetChanged()
                                }
                                ViewUtils.hide(detailsFragment.requireSwitch)
                                detailsFragment.setEditorEnabled(false)
                                // Throws if the values list is null.
                                detailsFragment.valuesList!!.setNestedScrollingEnabled(true)
                            }
                        }
                    }
                }
            }
            else -> {
                val selectedItemId = p1 as Int
                val fragment = target as CustomersListFragment
                // Ids other than sort and search are ignored.
                if (selectedItemId == R.id.menu_customer_list_sort) {
                    // Sort opens the sort sheet (a screen for the main router) with the current
                    // sort options.
                    AnalyticsTracker.track(CustomersSortFragmentFactory(CustomerSync.loadingState.get()))
                } else if (selectedItemId == R.id.menu_customer_list_search) {
                    val presenter = fragment.presenter
                    // The search is marked active even when no view is attached to show the bar.
                    presenter.searchActive = true
                    // openSearch is called only when the presenter holds a fragment.
                    presenter.fragment?.openSearch()
                }
            }
        }
    }
}
