/*
 * Keeps a nullable view and the titles of the account's shipping options. The titles come from
 * sticky AccountSettingsUpdated events, handled on the main thread while the presenter is
 * registered with the default EventBus. attach registers and detach unregisters, so each attach
 * needs a matching detach.
 */
package app.editfields.callbacks

import app.mvp.Bindable
import app.profile.events.AccountSettingsUpdated
import app.strings.StringResources
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UspsShippingMethodNamePresenter: Bindable<UspsShippingMethodNameView> {
    var names: List<String> = listOf()

    var view: UspsShippingMethodNameView? = null

    fun attach(view: UspsShippingMethodNameView?) {
        this.view = view
        // The subscription is sticky, so the last posted AccountSettingsUpdated is delivered on
        // registration and names fills at once.
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        this.view = null
    }

    // Keeps the names of the shipping options of the loaded profile.
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onProfileLoaded(event: AccountSettingsUpdated) {
        names = event.accountSettings.shippingOptions.map { it.title }
    }

    data class UspsEditShippingMethodNameResult(val name: String)

    val noteTextRes = StringResources.shipping_wizard_manage_usps_shipping_method_name_note
    val alreadyExistsTextRes = StringResources.shipping_wizard_manage_usps_shipping_method_name_already_exists
}
