/*
 * Immutable payment section values: method, taxes, discount with its maximum, billing address and
 * custom surcharges, compared field by field as a data class.
 */
package galriria

import com.ecwid.android.orders.model.events.OrderAddress
import app.orders.model.CustomSurcharge

data class PaymentSectionState(
    val paymentMethod: String,
    val taxes: Double,
    val discount: Double,
    val maxDiscountValue: Double,
    val billingAddress: OrderAddress,
    val customSurcharges: List<CustomSurcharge>,
)
