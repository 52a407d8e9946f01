package app.contacts2

import android.widget.CompoundButton
import app.contacts.CustomerUpdate
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment

/** Saves the customer's consent to marketing e-mails when its switch changes. */
class MarketingCheckListener(private val fragment: CustomerInfoFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.vm.onCustomerEdited(CustomerUpdate(marketing = isChecked))
    }
}
