/*
 * State updater that returns a copy of the state whose articles are the given tasks.
 */
package app.dashboard.today

import article.Article

class SetTasksUpdate(
    private val tasks: List<Article>
) : (TodayState) -> TodayState {
    override fun invoke(state: TodayState): TodayState = state.copy(
        articles = tasks
    )
}
