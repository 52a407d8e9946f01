package app.editor.state

class EndTimeStateUpdate(
    private val service: DescriptionService,
    private val value: Long,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    /**
     * Takes a Long value and writes editedWarningLimit against defaultWarningLimitValue.
     */
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedWarningLimit = service.scaleValue(value, state.defaultWarningLimitValue))
}
