/*
 * Presenter initialization step that only loads the recent items.
 */
package app.dashboard.today

suspend fun TodayPresenter.initializeSuspend() {
    loadRecentItems()
}
