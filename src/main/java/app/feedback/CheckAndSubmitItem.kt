/*
 * Hands the state to saveProduct only when it passes validateInputs and holds at least one edited
 * field.
 */
package app.feedback

import kotlin.collections.listOfNotNull

/**
 * Works on the state passed in, not on the view model's later state; with all five edited fields
 * null, listOfNotNull is empty and nothing is saved.
 */
internal class CheckAndSubmitItem(
    private val initialState: ProductDisplayState,
    private val repository: RibbonViewModel
) {
    // Saves only when validation passes and at least one field was edited.
    suspend fun run() {
        (initialState.takeIf { repository.validateInputs(it) }?.takeIf { st ->
            listOfNotNull(
                st.editedProductName,
                st.editedProductSubtitle,
                st.editedRibbonText,
                st.editedRibbonColor,
                st.editedSku
            ).isNotEmpty()
        })?.let { repository.saveProduct(it) }
    }
}
