/*
 * Releases the viewed product from the checkout step's cache policy on the IO dispatcher, then
 * notifies the step.
 */
package scheduling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pricing.wholesale.WholesalePriceDetailsView

class ReleaseCoroutine(
    private val checkout: CheckoutStep,
    private val view: WholesalePriceDetailsView
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val productId = view.getProductId()
            val policy = checkout.cachePolicy
            policy.release(productId)
        }
        // Runs after withContext returns, on the caller's dispatcher, and only if the release did
        // not throw.
        checkout.onReleased()
    }
}
