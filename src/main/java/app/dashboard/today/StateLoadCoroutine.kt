package app.dashboard.today

import kotlinx.coroutines.launch

suspend fun TodayPresenter.loadBanner(filter: String?) {
    bannerController.value.fetchBanner(filter)

    // With a null scope, fetchBanner still runs but subscriptionStateLoader is skipped.
    scope?.launch {
        subscriptionStateLoader()
    }
}
