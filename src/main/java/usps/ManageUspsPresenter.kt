package usps

import app.profile3.AccountSettingsManager
import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import um0.c_2

/**
 * Holds the USPS setup screen's state, renders it on [view], and turns the screen's clicks and the
 * bus's [ManageUspsEvent]s into navigation and state changes.
 */
class ManageUspsPresenter {

    var view: ManageUspsFragment? = null

    var state: ManageUspsState = stateFromSettings(ManageUspsState())
        set(value) {
            field = value
            view?.renderState(value)
        }

    fun unregister() {
        c_2.b().n(this)
    }

    fun onShippingMethodNameCellClick() = ShippingMethodNameClickAction(this).invoke()

    fun onEditCompanyAddressClick() = EditCompanyAddressAction(this).invoke()

    fun onManageAdvancedSettingsClick() = AdvancedSettingsAction(this).invoke()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ManageUspsEvent) {
        state = when (event) {
            is ManageUspsEvent.UspsErrorEvent, is ManageUspsEvent.ShippingErrorEvent -> state.withDecrementedProcessing()
            is ManageUspsEvent.SettingsUpdatedEvent -> stateFromSettings(state.withDecrementedProcessing())
            ManageUspsEvent.SettingsReloadedEvent -> stateFromSettings(state.withDecrementedProcessing())
        }
    }

    /** The company address and the saved USPS method as the account settings now hold them. */
    private fun stateFromSettings(from: ManageUspsState): ManageUspsState {
        val settings = AccountSettingsManager.currentSettings
        val methods = settings.uspsShippingOptions()
        return from.copy(companyAddress = settings.location, uspsShippingMethod = methods.firstOrNull(), shippingMethods = methods)
    }
}
