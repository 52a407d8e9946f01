package app.feedback

internal class SubtitleUpdate(
    private val viewModel: RibbonViewModel,
    private val value: String?
) : (ProductDisplayState) -> ProductDisplayState {

    /**
     * Keeps editedProductName only when it differs from the product name; otherwise null.
     */
    override fun invoke(state: ProductDisplayState) =
        state.copy(editedProductName = viewModel.valueIfChanged(value, state.product.name))
}
