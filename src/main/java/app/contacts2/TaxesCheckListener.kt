package app.contacts2

import android.widget.CompoundButton
import app.contacts.CustomerUpdate
import app.customer5.ContactAction
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment
import featureflags.FeatureFlags

/**
 * Saves the customer's tax exemption when its switch changes; where the plan has no tax-exempt customers the
 * switch goes back and the upgrade is offered.
 */
class TaxesCheckListener(private val fragment: CustomerInfoFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.vm
        if (FeatureFlags.taxExemptCustomers.get()) {
            viewModel.onCustomerEdited(CustomerUpdate(taxes = isChecked))
        } else {
            button.isChecked = !isChecked
            viewModel.postCommand(ContactAction.ShowCustomerTaxExemptionUpgradeDialog)
        }
    }
}
