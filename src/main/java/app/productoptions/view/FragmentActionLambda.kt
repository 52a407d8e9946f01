package app.productoptions.view

import app.api.AnalyticsTracker
import app.contacts.Customer
import app.contacts.LoadingState
import app.network2.CustomerSync
import app.paging.list.PagedListController
import com.ecwid.android.customers.list.view.CustomersListFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import query.CouponQuery

class FragmentActionLambda(val fragment: BaseViewBindingFragmentTemplate<*>, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        // kind 0 targets a ProductOptionDetailsFragment, any other kind a CustomersListFragment
        when (kind) {
            // Clears the option values and the view's pending events; events are skipped if no
            // view is attached.
            0 -> {
                (fragment as ProductOptionDetailsFragment).presenter.run {
                    valuesAdapter.reset()
                    view?.resetEvents()
                }
            }

            else -> {
                // The cast throws ClassCastException if the fragment is not a
                // CustomersListFragment.
                val presenter2 =
                    (fragment as CustomersListFragment).presenter
                // Loading state returns to INITIAL and the list is reset before tracking and
                // navigating back.
                CustomerSync.loadingState.set(LoadingState.INITIAL)

                val listState: PagedListController<Customer, CouponQuery> = presenter2.listState
                listState.reset()
                AnalyticsTracker.track()
                presenter2.router.navigateBack()
            }
        }
    }
}
