package app.productattributes

/** Discarding the edits (confirmed in the dialog) puts the edited attributes back to the loaded ones. */
object DialogConfirmedReducer : Function1<ProductAttributesState, ProductAttributesState> {
    override fun invoke(state: ProductAttributesState): ProductAttributesState =
        state.copy(editedAttributes = state.initialAttributes)
}
