/*
 * Fetches banners, passes whether a banner came back to setRefreshing2, then hands the result,
 * possibly null, to showItems.
 */
package app.dashboard.today

internal suspend fun DashboardPresenter.loadSubscriptionState() {
    val banner = bannerController.fetchBanners()
    view?.setRefreshing2(banner != null)
    view?.showItems(banner)
}
