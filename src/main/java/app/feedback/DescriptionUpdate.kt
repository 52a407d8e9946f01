package app.feedback

internal class DescriptionUpdate(
    private val viewModel: RibbonViewModel,
    private val value: String?
) : (ProductDisplayState) -> ProductDisplayState {

    /**
     * Keeps editedProductSubtitle only when it differs from the description; otherwise null.
     */
    override fun invoke(state: ProductDisplayState) =
        state.copy(editedProductSubtitle = viewModel.valueIfChanged(value, state.product.description))
}
