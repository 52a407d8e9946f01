/*
 * Reducer that writes editedWeight through scaleValue, measured against originalWeight rather than
 * a default-prefixed field.
 */
package app.editor.state

class ZoomStateUpdate(
    private val service: DescriptionService,
    private val value: Double,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedWeight = service.scaleValue(value, state.originalWeight))
}
