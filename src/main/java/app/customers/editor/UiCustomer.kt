/*
 * Immutable editor model of a customer whose defaults form EMPTY. visibleContacts is derived once
 * per instance from contacts, so each copy with new contacts recomputes it.
 */
package app.customers.editor

import app.contacts.CustomerContact
import app.contacts.CustomerUpdate
import com.ecwid.android.data.address.objects.Location
import customers.CustomerGroup

data class UiCustomer(
    val name: String = "",
    val primaryEmail: String = "",
    val primaryPhone: String = "",
    val marketing: Boolean = false,
    val taxes: Boolean = false,
    val notes: String = "",
    val group: CustomerGroup = CustomerGroup.DEFAULT,
    val shippingAddress: Location = Location.Factory.empty(),
    val contacts: List<CustomerUpdate.ContactEntry>? = null,
) {

    // Extra contacts: emails, then phones, then the rest; primaries and blank values are left out
    private val visibleContactsLazy by lazy {
        // Null contacts give null. Equal entries are merged within each kind before filtering: for
        // [Email a, Email a, Email primary], distinct gives [a, primary] and the filter leaves
        // [a].
        contacts?.let { all ->
            val email = all.filter { it.kind == CustomerContact.ContactType.EmailKind }.distinct()
                .filter { it.value != primaryEmail && !it.value.isBlank() }

            val phone = all.filter { it.kind == CustomerContact.ContactType.PhoneKind }.distinct()
                .filter { it.value != primaryPhone && !it.value.isBlank() }

            val others = all.filter { it.kind != CustomerContact.ContactType.EmailKind && it.kind != CustomerContact.ContactType.PhoneKind }.distinct()
                .filter { it.value.isNotBlank() }

            email + phone + others
        }
    }

    /**
     * The lazy delegate defers filtering until first read and caches the result for later reads.
     */
    val visibleContacts get() = visibleContactsLazy

    companion object {
        val EMPTY = UiCustomer()
    }
}
