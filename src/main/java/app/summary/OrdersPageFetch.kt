package app.summary

import app.core2.CallExecutor
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.data.orders.api.network.OrdersResponse
import invoice.OrderApiCallLambda

/** One page of the orders that the store's search finds for [text]; blocks the calling thread. */
fun OrdersNetworkApi.fetchOrdersPage(text: String, offset: Int, limit: Int): OrdersResponse =
    CallExecutor.execute(OrderApiCallLambda(this, text, offset, limit)) as OrdersResponse
