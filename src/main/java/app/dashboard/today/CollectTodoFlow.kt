/*
 * Collects the verification badge flow from the badge storage and updates the presenter's badge on
 * each emitted value.
 */
package app.dashboard.today

suspend fun TodayPresenter.collectTodo() {
    val repo = badgeProvider.storage

    requestVerificationBadge(repo).collect(Collector(this))
}
