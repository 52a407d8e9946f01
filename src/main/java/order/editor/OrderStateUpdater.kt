package order.editor

/**
 * Lambda for updating shipping data with a new handling fee.
 */
class OrderStateUpdater(
    private val updateTaxAction: CheckoutAction.UpdateHandlingFee,
    private val isHandlingFeeChangedByUser: Boolean
) : (ShippingData) -> ShippingData {
    /**
     * The fee comes from the action, while the user-changed flag comes from the constructor.
     */
    override fun invoke(order: ShippingData) = order.copy(
        handlingFee = updateTaxAction.value,
        handlingFeeChangedByUser = isHandlingFeeChangedByUser
    )
}
