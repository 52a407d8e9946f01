package app.editor.state

// Clears all edited values and validation errors.
internal object ResetStateUpdate :
    (ProductVariationDetailsState) -> ProductVariationDetailsState {
    /**
     * Only the listed fields change; defaults, uploadingVariationImage and uploadingVariationImageError keep their
     * current values.
     */
    override fun invoke(state: ProductVariationDetailsState) =
        state.copy(
            editedPrice = null,
            editedCompareAtPrice = null,
            incorrectPriceError = false,
            editedLowestPrice = null,
            editedUpc = null,
            editedSku = null,
            skuErrorState = ProductVariationDetailsState.SkuErrorState.NONE,
            uniqueSkuRequiredError = false,
            editedQuantity = null,
            editedWarningLimit = null,
            editedWeight = null,
        )
}
