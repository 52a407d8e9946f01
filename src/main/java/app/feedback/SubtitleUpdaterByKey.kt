/*
 * Stores valueIfChanged of key and the product's description in editedSku, leaving every other
 * field unchanged.
 */
package app.feedback

internal class SubtitleUpdaterByKey(
    private val repository: RibbonViewModel,
    private val key: String
) : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        val value = state.product.description
        return state.copy(editedSku = repository.valueIfChanged(key, value))
    }
}
