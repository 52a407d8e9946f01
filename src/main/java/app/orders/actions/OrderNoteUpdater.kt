package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder

/** Updates an order's note. A null note is sent as an empty string. */
class OrderNoteUpdater(
    private val repository: OrdersRepository,
    private val note: String?,
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        val orderRepository = repository.ordersApi
        // Only internal_notes is set, so a null note is still sent, as an empty string.
        orderRepository.updateOrder(
            orderId,
            UpdateOrder(
                internal_notes = note.orEmpty(),
            ),
        )
    }
}
