/*
 * Loads option names for the view model's filter field. It passes the current query to the
 * matching loader on the IO dispatcher, then replaces the view model's entered values with the
 * result and publishes them. The call suspends until the loader returns, so it must run inside a
 * coroutine.
 */
package app.orders.filter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.filter.OrderFilterField

internal class LoadFilterOptionsCoroutine(
    private val viewModel: FilterOrdersSelectionViewModel,
) {
    suspend fun load() {
        val result = when (viewModel.type) {
            OrderFilterField.SHIPPING_METHOD -> {
                val query = viewModel.query
                val api = viewModel.notifier
                withContext(Dispatchers.IO) {
                    api.loadShippingMethodNames(query)
                }
            }

            OrderFilterField.PAYMENT_METHOD -> {
                val query = viewModel.query
                val api = viewModel.notifier
                withContext(Dispatchers.IO) {
                    api.loadPaymentMethodNames(query)
                }
            }

            OrderFilterField.CARRIER_FIELD -> {
                val query = viewModel.query
                val api = viewModel.notifier
                withContext(Dispatchers.IO) {
                    api.loadCarrierFieldNames(query)
                }
            }
        }
        // Runs after withContext returns, back on the caller's dispatcher. If the loader throws,
        // these lines are skipped and the previous values stay in place.
        viewModel.enteredValues.clear()
        viewModel.enteredValues.addAll(result)
        viewModel.publishItems()
    }
}
