package app.productoptions.view

import app.api.AnalyticsTracker
import app.contacts.LoadingState
import app.network2.CustomerSync
import com.ecwid.android.customers.list.view.CustomersListFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate

class FragmentActionLambda(val fragment: BaseViewBindingFragmentTemplate<*>, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        // kind 0 targets a ProductOptionDetailsFragment, any other kind a CustomersListFragment
        when (kind) {
            // Redraws the option values and settles the option's pending edits; skipped if no
            // option is loaded.
            0 -> {
                (fragment as ProductOptionDetailsFragment).presenter.run {
                    fragment.valuesAdapter?.notifyDataSetChanged()
                    interactor?.resetEvents()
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

                presenter2.listState.reset()
                AnalyticsTracker.track()
                presenter2.router.finish()
            }
        }
    }
}
