/*
 * Handles a tap on a shipping wizard step by working out which action that step offers and then
 * carrying it out. It reads the step's state, the current account settings and ShippingWizardFlags
 * to set add and edit flags, with one group of flags per step kind. The final when acts on the
 * first flag that is true. Each branch logs the click through the presenter's logger, then updates
 * the state holder, calls the notifier or opens a modal screen. A step whose state matches none of
 * the four kinds sets no flag, so the tap does nothing.
 */
package app.shipping.wizard

import app.di10.AppResources
import app.modal2.NavigatorType
import navigation.Navigator as ScreenNavigator
import app.screens.WebPageIntent
import app.screens.WizardActivityScreen
import app.starter.webview.SetupStep
import app.starter.webview.WizardStep
import app.strings.StringResources
import app.usps.UspsCreationData
import com.ecwid.android.ui.dashboard.wizard.shippingwizard.ShippingWizardBottomSheetFragment
import app.profile3.AccountSettingsManager
import sso.links.SettingsLinks
import usps.ManageUspsState
import usps.UspsAddController

/**
 * Represents a collection of logic on how the wizard should act when the user taps an item's button
 * in the wizard.
 */
class ShippingWizardActionHandler(private val fragment: ShippingWizardBottomSheetFragment) : (WizardStep) -> Unit {

    override fun invoke(item: WizardStep) {
        val presenter = fragment.presenter
        // Throws IllegalStateException if the fragment is not attached to an activity, so a tap
        // after detach goes no further.
        fragment.requireActivity()
        val interactor = presenter.notifier
        val logger = presenter.logger
        val view = presenter.stateHolder

        var isAddUsps=false
        var isEditUsps = false
        val isAddShipping : Boolean
        val isEditShipping : Boolean
        val isAddPickup : Boolean
        val isEditPickup : Boolean
        val isChooseMore : Boolean

        // Each of the four whens tests a single step kind, and a non-matching state leaves both of
        // its flags false. So for any given step at most one flag is true overall.
        when(item.state){
            SetupStep.SET_UP_USPS->{
                // show add usps button if usps options not setup yet
                if(AccountSettingsManager.currentSettings.uspsShippingOptions().isEmpty()){
                    isAddUsps =true
                    isEditUsps = false
                }else{
                    // show edit usps button
                    isAddUsps = false
                    isEditUsps = true
                }
            }
            else->{
                isAddUsps =false
                isEditUsps = false
            }
        }

        when(item.state){
            SetupStep.CHOOSE_SHIPPING->{
                // show "Add Shipping Methods" button if no method chosen
                if (!ShippingWizardFlags.shippingChosen){
                    isAddShipping = true
                    isEditShipping = false
                }else{
                    // show "Edit Shipping Methods" button if a method was chosen
                    isAddShipping = false
                    isEditShipping = true
                }
            }
            else->{
                isAddShipping=false
                isEditShipping=false
            }
        }

        when(item.state){
            SetupStep.CHOOSE_PICKUP->{
                // if pickup not yet chosen
                if(!ShippingWizardFlags.pickupChosen){
                    isAddPickup = true
                    isEditPickup = false
                }else{
                    isAddPickup = false
                    isEditPickup = true
                }
            }
            else->{
                isAddPickup=false
                isEditPickup=false
            }
        }

        when(item.state){
            SetupStep.CHOOSE_MORE->{
                // CHOOSE_MORE has no add or edit split and always leads to the notifier's editor.
                isChooseMore = true
            }
            else->{
                isChooseMore = false
            }
        }

        when {
            isAddUsps -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_set_up_usps_add_button
                )
                // If there's no address, open in the address editor to fix that.
                val manageUspsState = ManageUspsState(companyAddress = AccountSettingsManager.currentSettings.location)
                if (!manageUspsState.isAddressBlank()) {
                    view.uspsError = UspsAddController.UspsAddError.INCOMPLETE_ADDRESS
                    interactor.openAddressEditor()
                } else {

                    // The default method name comes from AppResources.context, so it follows the
                    // app's locale at tap time.
                    view.addUsps(
                        UspsCreationData(
                            AppResources.context.getString(StringResources.shipping_wizard_manage_usps_default_shipping_method_name),
                            true
                        )
                    )

                }
            }
            isEditUsps -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_set_up_usps_edit_button
                )
                // Editing existing USPS options opens WizardActivityScreen modally rather than
                // going through the notifier.
                ScreenNavigator.of(NavigatorType.MODAL).navigate(WizardActivityScreen())
            }
            isAddShipping -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_choose_shipping_add_button
                )
                // Adding shipping or pickup opens a web settings page modally, and each step
                // passes its own SettingsLinks screen.
                ScreenNavigator.of(NavigatorType.MODAL).navigate(WebPageIntent(SettingsLinks.SettingsScreen.WIZARD_SHIPPING_METHOD))
            }
            isAddPickup -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_choose_pickup_add_pickup_button
                )
                ScreenNavigator.of(NavigatorType.MODAL).navigate(WebPageIntent(SettingsLinks.SettingsScreen.WIZARD_PICKUP_METHOD))
            }
            // Editing shipping, editing pickup and browsing more options all end in the same
            // openEditor() call; only the logged string resource differs.
            isEditShipping -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_choose_shipping_edit_button
                )
                interactor.openEditor()
            }
            isEditPickup -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_choose_pickup_edit_pickup_button
                )
                interactor.openEditor()
            }
            isChooseMore -> {
                logger.logButtonClick(
                    StringResources.shipping_wizard_choose_more_browse_options_button
                )
                interactor.openEditor()
            }
        }
    }
}
