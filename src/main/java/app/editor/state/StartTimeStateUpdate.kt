package app.editor.state

class StartTimeStateUpdate(
    private val service: DescriptionService,
    private val value: Long,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    /**
     * Takes a Long value and writes editedQuantity against defaultQuantityValue.
     */
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedQuantity = service.scaleValue(value, state.defaultQuantityValue))
}
