/*
 * Wraps the Retrofit order endpoints and turns their responses into the app's Order and OrdersPage
 * models through OrderResponseMapper. Each method first gets a new OrdersService from the shared
 * Retrofit instance in RetrofitHolder. Suspending methods pass the built Call to
 * CallExecutor.executeCall. Blocking methods instead hand CallExecutor.executeLazily a lambda that
 * builds the Call.
 */
package com.ecwid.android.data.orders.api.network

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.Order
import dates.DateValue
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import logging.LoggerFactory
import app.orders.page.OrdersPage
import java.util.Date

class OrdersNetworkApi {

    /**
     * Used only by the two update methods, which log the request body with the response.
     */
    private val log = LoggerFactory.getLogger("OrdersNetworkApi")

    /**
     * Builds a new service proxy on every call instead of caching one, so every request uses
     * whatever RetrofitHolder.retrofit currently holds.
     */
    internal fun createService(): OrdersService {
        val retrofit = RetrofitHolder.retrofit
        return retrofit.create(OrdersService::class.java)
    }

    suspend fun loadOrder(orderId: String): Order {
        val response = CallExecutor.executeCall(createService().getOrder(orderId))
        return OrderResponseMapper.mapOrder(response)
    }

    @Deprecated(message = "This method uses deprecated networkApiRequest. Use suspendable loadOrder instead.",
        replaceWith = ReplaceWith("loadOrder(orderId)"))
    fun loadOrderBlocking(orderId: String): Order {
        val response = CallExecutor.executeLazily {
            createService().getOrder(orderId)
        }
        return OrderResponseMapper.mapOrder(response)
    }

    /**
     * Both dates are converted to DateValue outside the lambda, so the conversion runs once even
     * if the lambda runs more than once. Items are mapped one by one, while offset, count and
     * total are copied from the response unchanged.
     */
    fun listOrders(dateFrom: Date, dateTo: Date, offset: Int, size: Int): OrdersPage {

        val dateFromValue = DateValue.of(dateFrom)
        val dateToValue = DateValue.of(dateTo)

        val response = CallExecutor.executeLazily {
            createService().getOrders(dateFromValue, dateToValue, offset, size)
        }

        val items = response.items.map { OrderResponseMapper.mapOrder(it) }
        return OrdersPage(response.offset, response.count, items, response.total)
    }

    fun updateOrder(orderId: String, body: UpdateOrder) {
        val response = CallExecutor.executeLazily {
            createService().updateOrder(orderId, body)
        }
        // The response is only logged and never returned, so callers cannot see what the server
        // answered.
        log.debug(body, response, "updateOrder({}) -> response = {}")
    }

    suspend fun updateOrderSuspend(orderId: String, body: UpdateOrder) {
        val response = CallExecutor.executeCall(createService().updateOrder(orderId, body))
        log.debug(body, response, "updateOrder({}) -> response = {}")
    }

}
