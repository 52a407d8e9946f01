package app.ui.actions2

import app.navigation2.ReceiptEvent
import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment

/*
   Forwards a boolean toggle as an action to the fragment's presenter.
 */
class ToggleForwarder(
    private val fragment: WebsiteAndStorefrontFragment
): (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The checked value is passed through unchanged, so both on and off produce an event.
        val event = ReceiptEvent.FlagEvent(checked)
        fragment.presenter.onAction(event)
    }
}
