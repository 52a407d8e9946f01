package app.contacts

import com.ecwid.android.data.orders.objects.PersonInfo

/**
 * The changes to a customer that are sent to the server: a null field is left as it is. The primary e-mail and
 * phone go in email and phone, with their labels in contactPrimaryEmail and contactPrimaryPhone; the other contacts
 * in allContactsAfterCreation.
 */
data class CustomerUpdate @JvmOverloads constructor(
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    val groupId: Long? = null,
    val marketing: Boolean? = null,
    val taxes: Boolean? = null,
    val notes: String? = null,
    val deletedContacts: List<CustomerContact>? = null,
    val allContactsAfterCreation: List<ContactEntry>? = null,
    val contactPrimaryEmail: String? = null,
    val contactPrimaryPhone: String? = null,
    val adminNotes: String? = notes,
    @JvmField val taxId: String? = null,
    @JvmField val shippingAddresses: List<PersonInfo>? = null,
) {
    @JvmField
    val customerGroupId: Long? = groupId

    @JvmField
    val acceptMarketing: Boolean? = marketing

    @JvmField
    val taxExempt: Boolean? = taxes

    @JvmField
    val contacts: List<ContactEntry>? = allContactsAfterCreation

    @JvmField
    val emailNote: String? = contactPrimaryEmail

    @JvmField
    val phoneNote: String? = contactPrimaryPhone

    /** One contact as the editor holds it: its type, its value and the label the store gave it. */
    data class ContactEntry @JvmOverloads constructor(
        val kind: CustomerContact.ContactType,
        @JvmField val value: String,
        val label: String? = null,
        val id: Long? = null,
    ) {
        val type: CustomerContact.ContactType
            get() = kind

        @JvmField
        val contactType: CustomerContact.ContactType = kind

        @JvmField
        val note: String? = label
    }
}
