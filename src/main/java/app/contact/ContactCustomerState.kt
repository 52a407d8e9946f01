/*
 * Optional customer email, phone, name and order id, each defaulting to null.
 */
package app.contact

data class ContactCustomerState(
    @JvmField val customerEmail: String? = null,
    @JvmField val customerPhone: String? = null,
    @JvmField val customerName: String? = null,
    @JvmField val orderId: String? = null
)
