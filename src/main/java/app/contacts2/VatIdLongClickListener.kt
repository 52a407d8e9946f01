package app.contacts2

import android.view.View
import app.customer5.ContactAction
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment

/** A long press on the customer's VAT id copies it, as a long press on a contact does. */
class VatIdLongClickListener(private val fragment: CustomerInfoFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val taxId = fragment.vm.getCustomer()?.taxId
        if (!taxId.isNullOrBlank()) {
            fragment.vm.postCommand(ContactAction.CopyToClipboard(taxId))
        }
        return true
    }
}
