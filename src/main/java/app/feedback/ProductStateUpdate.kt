package app.feedback

/**
 * Refreshes the three feature flags from productService on each call and leaves all edits
 * untouched.
 */
private class ProductStateUpdate(private val screen: RibbonViewModel) : (ProductDisplayState) -> ProductDisplayState {

    override fun invoke(state: ProductDisplayState) = state.copy(
        productSubtitleFeatureAvailable = screen.productService.isProductSubtitleFeatureAvailable(),
        ribbonsFeatureAvailable = screen.productService.isRibbonsFeatureAvailable(),
        isMultilingualStore = screen.productService.isMultilingualStore()
    )
}
