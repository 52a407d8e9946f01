/*
 * Reducer that sets editedSku from the typed text, with textOrDefault deciding against the
 * variation's defaultSku.
 */
package app.editor.state

class LabelStateUpdate(
    private val service: DescriptionService,
    private val value: String?,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedSku = service.textOrDefault(value, state.defaultSku))
}
