/*
 * Exposes the coordinator's loadScore result as a suspend function returning Double.
 */
package app.promo

class ScoreLoadAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Double{
    override suspend fun invoke(): Double {
        return coordinator.loadScore()
    }
}
