/*
 * Function object that returns a copy of a state with only skuErrorState replaced by the held
 * errorState.
 */
package app.editor.state

import app.editor.state.ProductVariationDetailsState.SkuErrorState

class SetSkuErrorStateLambda(val errorState: SkuErrorState): (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState): ProductVariationDetailsState {
        return state.copy(skuErrorState = errorState)
    }
}
