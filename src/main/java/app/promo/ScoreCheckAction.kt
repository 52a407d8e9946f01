/*
 * True when the fetched score is at least 500.0: 500.0 passes, 499.9 fails.
 */
package app.promo

class ScoreCheckAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val score = coordinator.fetchScore()
        return score >= 500.0
    }
}
