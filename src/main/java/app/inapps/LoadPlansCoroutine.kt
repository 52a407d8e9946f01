package app.inapps

class LoadPlansCoroutine(private val viewModel: InAppsViewModel) {
    suspend fun loadPlans() {
        // Every load passes forced = true; there is no cheaper path.
        viewModel.syncBillingState(forced = true)
    }
}
