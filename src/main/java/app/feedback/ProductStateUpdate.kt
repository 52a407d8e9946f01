/*
 * Copies a product display state with its three feature flags re-read from the view model's
 * product service.
 */
package app.feedback

internal class ProductStateUpdate(private val screen: RibbonViewModel) : (ProductDisplayState) -> ProductDisplayState {

    /**
     * Edits, errors and every other field keep their values from the given state.
     */
    override fun invoke(state: ProductDisplayState) = state.copy(
        productSubtitleFeatureAvailable = screen.productService.isProductSubtitlesEnabled,
        ribbonsFeatureAvailable = screen.productService.isProductRibbonsEnabled,
        isMultilingualStore = screen.productService.hasMultipleLanguages
    )
}
