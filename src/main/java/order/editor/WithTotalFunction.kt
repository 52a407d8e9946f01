/*
 * Returns a copy of ShippingData with shippingCost replaced by total.
 */
package order.editor

internal class WithTotalFunction(private val total: Double) : (ShippingData) -> ShippingData {
    override fun invoke(input: ShippingData) = input.copy(shippingCost = total)
}
