package app.editor.state

class TitleStateUpdate(
    private val service: DescriptionService,
    private val value: String?,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    /**
     * Same pattern as LabelStateUpdate, but writes editedUpc from defaultWeight, the UPC value.
     */
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedUpc = service.textOrDefault(value, state.defaultWeight))
}
