/*
 * Ignores the string it receives and passes the holder's bound order, if there is one, to its
 * listener.
 */
package app.pickup.ui

class PickupCallbackHandler(private val handlers: PickupOrderViewHolder) : (String) -> Unit {
	override fun invoke(value: String) {
		val orderRecord = handlers.order
		if (orderRecord != null) {
			handlers.listener?.invoke(orderRecord)
		}
	}
}
