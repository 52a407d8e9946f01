/*
 * Stores valueIfChanged of key and the product type's text in editedRibbonText; a product without
 * a type passes null.
 */
package app.feedback

internal class SubtitleUpdater(
    private val repository: RibbonViewModel,
    private val key: String
) : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        val value = state.product.type?.text
        return state.copy(editedRibbonText = repository.valueIfChanged(key, value))
    }
}
