/*
 * Clears the setup-progress flags on a SetupStateStore to false and the support chat state to
 * NONE, while the cover and name-or-address flags keep their values.
 */
package app.setup.state

import chatstate.SupportChatState

internal object ResetSetupStateAction : (SetupStateStore) -> Unit {

    override fun invoke(store: SetupStateStore) {
        with (store) {
            isSiteEdited = false
            isProductCreated = false
            isSampleProductsDeleted = false
            isProductFromWizardCreated = false
            isShippingSet = false
            isPaymentSet = false
            isOrderPlaced = false
            isBusinessParametersFilled = false
            isStoreSetupParametersFilled = false
            supportChatState = SupportChatState.NONE
        }
    }
}
