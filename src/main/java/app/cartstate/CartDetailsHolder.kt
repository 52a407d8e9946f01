package app.cartstate

import app.prilera.AbandonedCart
import com.ecwid.android.data.orders.objects.PersonInfo

/** What the abandoned cart screen shows: the loaded summary, its cart and the cart's billing and shipping people. */
class CartDetailsHolder {
    @JvmField
    var totals: Any? = null

    @JvmField
    var cart: AbandonedCart? = null

    @JvmField
    var billingInfo: PersonInfo? = null

    @JvmField
    var shippingInfo: PersonInfo? = null
}
