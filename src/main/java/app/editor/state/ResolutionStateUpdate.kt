package app.editor.state

import app.core2.toDoubleOrZero

class ResolutionStateUpdate(
    private val service: DescriptionService,
    private val value: Double,
) : (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(editedCostPrice = service.scaleValue(
            value = value,
            defaultValue =
                state.productVariation?.costPrice.toDoubleOrZero(),
        ))
}
