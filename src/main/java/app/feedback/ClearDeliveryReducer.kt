/*
 * Drops every pending edit by setting all five edited fields to null, and clears the name and sku
 * errors and both adding flags. The product and the counter are kept.
 */
package app.feedback

internal object ClearDeliveryReducer : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(
            editedProductName = null,
            editedProductSubtitle = null,
            editedSku = null,
            editedRibbonText = null,
            editedRibbonColor = null,
            showEmptyProductNameError = false,
            skuErrorState = ProductDisplayState.SkuErrorState.NONE,
            addingRibbon = false,
            addingSubtitle = false
        )
    }
}
