/*
 * Starts a coroutine in the given scope that calls invalidateAccountPlan with the view model's
 * initialPlan. The returned Job lets callers cancel or await it.
 */
package app.inapps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchRefreshPlanCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: InAppsViewModel
) {
    fun launchRefreshPlan(): Job = scope.launch {
        viewModel.invalidateAccountPlan(viewModel.initialPlan)
    }
}
