/*
 * Finds the order a scanned code refers to by treating it as a tracking number. The code is
 * normalized with the store's rules into space-free candidates, and orders with those tracking
 * numbers are fetched. Each order is then rechecked with rules matched to its own shipping method,
 * and the first order that passes is returned.
 */
package app.lookup

import app.orders.OrdersByTrackingNumbers
import app.orders.OrdersStorage
import app.realm2.AppDispatchers
import app.tracking.TrackingNumbers
import com.ecwid.android.data.orders.objects.Order
import solronex.MatchingRulesLoader
import solronex.RuleEntityMapper
import solronex.TrackingNumberRulesStorage

object OrderSearch {

    private val orderSource = OrdersStorage()
    private val productSource = TrackingNumberRulesStorage()

    suspend fun findMatchingOrder(capturedCode: String, storeId: String): Order? {
        val rules = AppDispatchers.execute(RuleEntityMapper(productSource, storeId))

        val normalizedMainCode = TrackingNumbers.normalize(capturedCode, rules)
            .map { it.replace(" ", "") }
            .filter { it.isNotBlank() }

        val orders = AppDispatchers.execute(OrdersByTrackingNumbers(orderSource, normalizedMainCode))
        val candidates = mutableListOf<Order>()

        for (order in orders) {
            // Orders without a shipping option are matched against rules for an empty method name.
            val shippingName = order.shippingOption?.shippingMethodName ?: ""
            val activeRules = AppDispatchers.execute(
                MatchingRulesLoader(
                    productSource,
                    storeId,
                    shippingName,
                    capturedCode
                )
            )

            val orderTrackingList = TrackingNumbers.normalize(capturedCode, activeRules)
                .map { it.replace(" ", "") }

            if (order.trackingNumber in orderTrackingList) {
                candidates.add(order)
            }
        }

        // Null when no order passes the recheck; with several, the first in fetched order wins.
        return candidates.firstOrNull()
    }
}
