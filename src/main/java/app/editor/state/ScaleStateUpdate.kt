/*
 * Reducer that writes editedCompareAtPrice from the entered number, with scaleValue weighing it
 * against defaultCompareAtPrice.
 */
package app.editor.state

class ScaleStateUpdate(
    private val service: DescriptionService,
    private val value: Double,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedCompareAtPrice = service.scaleValue(value, state.defaultCompareAtPrice))
}
