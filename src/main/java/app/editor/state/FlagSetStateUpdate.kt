/*
 * Stateless reducer that only raises uniqueSkuRequiredError and leaves every other field
 * unchanged.
 */
package app.editor.state

object FlagSetStateUpdate : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(uniqueSkuRequiredError = true)
}
