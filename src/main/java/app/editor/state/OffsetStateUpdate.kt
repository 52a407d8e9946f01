/*
 * Reducer that writes editedPrice from the entered number, scaled by the service against
 * defaultPrice.
 */
package app.editor.state

class OffsetStateUpdate(
    private val service: DescriptionService,
    private val value: Double,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedPrice = service.scaleValue(value, state.defaultPrice))
}
