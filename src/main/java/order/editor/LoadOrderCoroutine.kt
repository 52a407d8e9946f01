/*
 * Suspends while the middleware's address repository syncs the given order by its id.
 */
package order.editor

import com.ecwid.android.data.orders.objects.Order

suspend fun OrderEditorMiddleware.loadOrderCoroutine(order: Order) {
    addressRepository.syncOrder(order.orderId)
}
