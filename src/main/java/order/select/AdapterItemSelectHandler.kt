/*
 * Forwards an order ID to the adapter's toggle handler, then redraws every row.
 */
package order.select

import androidx.recyclerview.widget.RecyclerView.NO_POSITION

internal class AdapterItemSelectHandler(
    private val receiver: OrderSelectAdapter.ViewHolder
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        val position = receiver.adapterPosition
        // Ignores clicks on holders that are no longer bound to a position.
        if (NO_POSITION != position) {
            with(receiver.adapter) {
                toggleHandler?.invoke(orderId)
                notifyDataSetChanged()
            }
        }
    }
}
