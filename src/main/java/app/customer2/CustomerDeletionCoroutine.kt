package app.customer2

import app.api.AnalyticsTracker
import app.customer.FeedbackCommand
import app.search.FeedbackEvent

/**
 * Deletes the customer, then posts `FeedbackCommand(CONFIRM)`, logs the
 * deletion and tracks it. A failure is logged instead. The saving flag is
 * cleared in every case.
 */
internal class CustomerDeletionCoroutine(
    private val service: CustomerDetailsViewModel
) {
    /**
     * Any Throwable from the first four steps, cancellation included, is logged here rather than
     * rethrown.
     */
    suspend fun run() {
        val customerId = service.customerId
        try {
            service.repository.fetchCustomerInfo(customerId)
            // The command is posted only after the repository call returns without throwing.
            service.postCommand(FeedbackCommand(FeedbackEvent.CONFIRM))
            service.logger.info(customerId, "onCustomerDeleted(customerId = {})")
            AnalyticsTracker.track()
        } catch (t: Throwable) {
            service.logger.error("customer deletion failed. customerId = $customerId", t)
        } finally {
            service.updateState(ProductResetMapper.instance)
        }
    }
}
