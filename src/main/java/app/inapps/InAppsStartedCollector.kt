/*
 * Ties purchase starts to the fragment lifecycle: while the fragment is at least STARTED, each
 * value from the purchase request flow starts a purchase through the emitter fragment's view
 * model. Collection stops when the fragment drops below STARTED and restarts on the next start.
 */
package app.inapps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ecwid.android.features.inapps.impl.main.InAppsFragment
import kotlinx.coroutines.flow.collect

/**
 * While the fragment is started, collects [InAppsFragment.PlanStateViewModel.purchaseRequests]
 * and starts a purchase of the plan shown on the current page.
 */
internal class InAppsStartedCollector(
    private val fragment: InAppsFragment,
    private val planState: InAppsFragment.PlanStateViewModel,
    private val emitterFragment: InAppsFragment,
) {

    suspend fun collect() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            planState.purchaseRequests()
                .collect { inAppBillingAvailable ->
                    val f = emitterFragment
                    // The plan is looked up by the pager's current page, so currentItem must be a
                    // valid index into the adapter's plans list.
                    f.getViewModel().startPurchase(
                        activity = f.requireActivity(),
                        plan = f.planDetailsAdapter.plans[f.viewPager.currentItem],
                        purchaseFlow = f.getPurchaseFlow(),
                        inAppBillingAvailable = inAppBillingAvailable,
                    )
                }
        }
    }
}
