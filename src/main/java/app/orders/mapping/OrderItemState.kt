package app.orders.mapping

import com.ecwid.android.data.products.objects.Product

/** An order line being edited, with the product it sells (for its options, variations and stock). */
data class OrderItemState(
    @JvmField val item: OrderItem,
    @JvmField val product: Product,
)
