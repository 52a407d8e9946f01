/*
 * Marks taxes as tapped; TAXES_TAPPED is a single shared instance to reuse.
 */
package order.editor

class TaxesTappedReducer : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(taxesTapped = true)
    }

    companion object {
        val TAXES_TAPPED = TaxesTappedReducer()
    }
}
