package app.dashboard.today

import kotlinx.coroutines.launch

suspend fun TodayPresenter.loadBanner(filter: String) {
    bannerController.fetchBanner(filter)

    // With a null scope, fetchBanner still runs but loadSubscriptionState is skipped.
    viewScope?.launch {
        loadSubscriptionState()
    }
}
