/*
 * Returns the enabled field of the flags read through the coordinator's analytics.
 */
package app.promo

class FlagCheckAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return coordinator.analytics.getFlags().enabled
    }
}
