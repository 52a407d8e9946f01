/*
 * Reducer that sets editedLowestPrice from the entered value, with the service's scaleValue
 * weighing it against defaultLowestPrice.
 */
package app.editor.state

class ContrastStateUpdate(
    private val service: DescriptionService,
    private val value: Double,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedLowestPrice = service.scaleValue(value, state.defaultLowestPrice))
}
