/*
 * Turns a loaded customer into the editor's UiCustomer and pushes it into the view-model state.
 * When the result carries no customer, it logs the problem and reports it to analytics instead.
 * The primary email and phone are lifted out of the contact list into their own fields. The
 * remaining contacts become the editable contact entries.
 */
package app.customers.editor

import analytics.AnalyticsTracker
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorDestination
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import com.ecwid.android.features.customers.editor.impl.ui.CustomerStateMapper
import app.analytics4.ContactSorting
import app.analytics4.DelegatingItemComparator
import app.contacts.CustomerContact
import app.contacts.CustomerResult
import app.contacts.CustomerUpdate

internal suspend fun CustomerEditorViewModel.loadCustomer(result: CustomerResult) {
  val customer = result.customer
  if (customer != null) {
    val editor = CustomerEditorDestination.Editor(customer.customerId, customer)
    val contacts = customer.contacts
    // find returns the first match, so only the first of several primary emails is lifted out.
    // With none, the fallback to customer.email applies.
    val primaryEmail = contacts.find {
      it.type == CustomerContact.ContactType.EmailKind && it.isPrimary
    }
    val primaryPhone = contacts.find {
      it.type == CustomerContact.ContactType.PhoneKind && it.isPrimary
    }
    // Example: a primary email, a primary phone, a second email and an Instagram contact leave the
    // second email and Instagram, ordered by type.
    val additionalContacts = contacts
      .filter { it.id != primaryPhone?.id && it.id != primaryEmail?.id }
      .sortedWith(DelegatingItemComparator<CustomerContact>(ContactSorting.TypeComparator()))
    val defaultShippingAddress = customer.shippingAddresses.find { it.defaultAddress == true }
    // Without a default shipping address, the editor starts from an empty Location.
    val address = defaultShippingAddress?.location ?: Location.Factory.empty()
    // Notification placeholder addresses are not used as the customer's e-mail
    val email = (primaryEmail?.value ?: customer.email)
      ?.takeUnless { value ->
        value.contains("notifications") && value.endsWith("@shop.example") &&
          value.substringBefore('@').filter { !it.isDigit() }.isEmpty()
      }
    // With no primary phone contact, the billing person's phone is used. If both are missing,
    // primaryPhone becomes an empty string.
    val phone = primaryPhone?.value
      ?: customer.billingPerson?.phone
    val savedContacts = additionalContacts.map { CustomerUpdate.ContactEntry(it.type, it.value, it.label) }
    val savedCustomer = UiCustomer(
      name = customer.name,
      primaryEmail = email.orEmpty(),
      primaryPhone = phone.orEmpty(),
      marketing = customer.acceptMarketing,
      taxes = customer.taxExempt ?: false,
      notes = customer.privateAdminNotes.orEmpty(),
      group = customer.group,
      shippingAddress = address,
      contacts = savedContacts
    )
    updateState(CustomerStateMapper(result, editor, savedCustomer))
  } else {
    // This path leaves the state untouched.
    val messageText = "customer == null for customerId $customerId"
    logger.logError(messageText)
    AnalyticsTracker.reportMissingCustomer()
  }
}
