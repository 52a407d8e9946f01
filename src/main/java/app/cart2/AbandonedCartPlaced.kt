/*
 * Pairs a cart id with the Order created when that cart was placed.
 */
package app.cart2

import com.ecwid.android.data.orders.objects.Order

data class AbandonedCartPlaced(
    val cartId: String,
    val order: Order,
)
