package app.inapps

class LoadPlansCoroutine(private val viewModel: InAppsViewModel) {
    suspend fun loadPlans() {
        // Every load passes forceTaxRecalculation = true; there is no cheaper path.
        viewModel.syncBillingState(forceTaxRecalculation = true)
    }
}
