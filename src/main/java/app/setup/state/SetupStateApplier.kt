/*
 * Applies a payload to an argument and picks the action by kind: kind 0 copies a
 * StoreSetupSnapshot into a SetupStateStore, and any other kind writes a scanned Code into a
 * product attribute through the fragment's view model.
 */
package app.setup.state

import app.barcode.Code
import app.productattributes.AttributeField
import app.productattributes.ChangeAttributeField
import app.productattributes.ProductAttributesCommand
import app.storesetup.StoreSetupSnapshot
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

/**
 * Payload and argument are untyped, so a kind that does not match their real types fails with a
 * ClassCastException at the casts below.
 */
class SetupStateApplier(val payload: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(argument: Any) {
        when (kind) {
            // Copies every snapshot field onto the matching store property and overwrites whatever
            // the store held.
            0 -> {
                val store = argument as SetupStateStore
                val snapshot = payload as StoreSetupSnapshot
                store.isStoreNameOrAddressChanged = snapshot.storeNameOrAddressChanged
                store.isStoreCoverChanged = snapshot.coverChanged
                store.isProductFromWizardCreated = snapshot.productFromWizardCreated
                store.isSampleProductsDeleted = snapshot.sampleProductsDeleted
                store.isSiteEdited = snapshot.siteEdited
                store.isProductCreated = snapshot.productCreated
                store.isShippingSet = snapshot.shippingSet
                store.isPaymentSet = snapshot.paymentSet
                store.isOrderPlaced = snapshot.orderPlaced
                store.isBusinessParametersFilled = snapshot.businessParametersFilled
                store.isStoreSetupParametersFilled = snapshot.storeSetupFilled
            }
            else -> {
                val code = argument as Code
                val productAttributesViewModel = (payload as ProductAttributesFragment).viewModel
                val newCode = code.value
                val isMultilingualCodeEnabled = productAttributesViewModel.state.isMultilingualStore
                // A multilingual store gets the code written and saved at once; otherwise a
                // warning command is posted first and the field is changed without calling
                // saveChanges.
                if (isMultilingualCodeEnabled) {
                    productAttributesViewModel.dispatch(ChangeAttributeField(productAttributesViewModel, newCode, AttributeField.Value))
                    productAttributesViewModel.saveChanges()
                } else {
                    productAttributesViewModel.postCommand(ProductAttributesCommand.Warning)
                    productAttributesViewModel.dispatch(ChangeAttributeField(productAttributesViewModel, newCode, AttributeField.Value))
                }
            }
        }
    }
}
