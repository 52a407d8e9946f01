/*
 * Immutable screen state for one customer, with display values derived lazily from the customer.
 * Each copy builds a new instance, so the derived values are recomputed per state and take no part
 * in equality.
 */
package app.customer5

import app.address.format.AddressFormatter
import app.contacts.Customer
import app.contacts.CustomerContact
import app.contacts.CustomerExtras
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.ui.order.MapCoordinates
import customers.CustomerGroup

data class CustomerDetailsViewState(
    val customer: Customer? = null,
    val groups: List<CustomerGroup> = emptyList(),
    val ordersInfo: CustomerExtras? = null,
    val loadingState: LoadingState = LoadingState.NONE,
    val ordersList: PagedListController<Order, String>? = null,
    val defaultAddressCoordinates: MapCoordinates? = null
) {

    enum class LoadingState { NONE, FETCHING, UPDATING }

    enum class ContactMethod {
        CALL, MESSAGE, EMAIL
    }

    /**
     * Falls back from a non-blank name to the email, then to the primary phone, then to an empty
     * string.
     */
    val displayName: String by lazy {
        when {
            customer?.name.isNullOrBlank().not() -> customer!!.name!!
            email != null -> @Suppress("USELESS_CAST") (email as String)
            primaryPhone != null -> @Suppress("USELESS_CAST") (primaryPhone as String)
            else -> ""
        }
    }

    /**
     * Takes the first contact that is both a phone and marked primary. Without one, it uses the
     * customer's primaryEmail().
     */
    val primaryPhone: String? by lazy {
        customer?.contacts?.firstOrNull { contact ->
            contact.type == CustomerContact.ContactType.PhoneKind && contact.primary
        }?.value ?: customer?.primaryEmail()
    }

    /**
     * Uses the primary email contact unless it is a generated notification address. Otherwise it
     * uses the customer's email field under the same exclusion, so notification addresses never
     * surface here.
     */
    val email: String? by lazy {
        customer?.contacts?.firstOrNull { contact ->
            contact.type == CustomerContact.ContactType.EmailKind && contact.primary
        }?.takeUnless { contact -> isNotificationEmail(contact) }?.value
            ?: customer?.email?.let { if (isNotificationAddress(address = it)) null else it }
    }

    val contacts: List<CustomerContact> by lazy {
        // Notification emails are dropped first. The primary phone and email are then appended,
        // phone before email, only when no remaining contact already holds the same value.
        var contacts = customer?.contacts?.filterNot { contact -> isNotificationEmail(contact) } ?: emptyList()

        val email = email
        val phone = primaryPhone

        if (phone.isNullOrBlank().not() && contacts.none { contact -> contact.value == phone }) {
            contacts = contacts + CustomerContact(value = phone!!, type = CustomerContact.ContactType.PhoneKind)
        }

        if (email.isNullOrBlank().not() && contacts.none { contact -> contact.value == email }) {
            contacts = contacts + CustomerContact(value = email!!, type = CustomerContact.ContactType.EmailKind)
        }

        contacts
    }

    val primaryPersonInfo: PersonInfo? by lazy {
        // A default address equal to one built with only defaultAddress = true carries no other
        // data, so it is treated as absent.
        customer?.shippingAddresses?.firstOrNull { it.defaultAddress == true }?.takeIf {
            it != PersonInfo(defaultAddress = true)
        }
    }

    val formattedPersonInfo: String? by lazy {
        primaryPersonInfo?.let {
            AddressFormatter.formatPersonInfo(info = it, style = AddressFormatter.LineStyle.MULTILINE)
        }
    }

    private fun isNotificationEmail(contact: CustomerContact): Boolean {
        if (contact.type != CustomerContact.ContactType.EmailKind) return false

        return contact.value?.let { isNotificationAddress(it) } ?: false
    }

    // Generated notification addresses carry nothing but digits between the prefix and the domain
    private fun isNotificationAddress(address: String): Boolean {
        val sName = "notifications"
        val eName = "@shop.example"

        if (address.contains(sName).not() || address.endsWith(eName).not()) return false

        return address.removeSurrounding(sName, eName).filterNot { it.isDigit() }.isEmpty()
    }
}
