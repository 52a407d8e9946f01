/*
 * Builds a partial CustomerUpdate by comparing the customer before and after editing. A field that
 * did not change is left null. Email, phone and the visible contacts are treated as one group: if
 * any of them changed or a generated email is used, all three are filled in. A blank phone is then
 * taken from the first phone contact. The result also reports whether a generated email was put
 * in.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.contacts.CustomerContact
import app.contacts.CustomerContact.ContactType
import app.contacts.CustomerUpdate
import app.contacts.CustomerUpdate.ContactEntry
import dev.drewhamilton.poko.Poko
import app.customers.editor.UiCustomer
import app.layout.NotificationEmailFactory
import java.util.concurrent.TimeUnit

class CustomerDataDiffer {

    /**
     * Bundles the update with a flag the caller can check to see whether a generated address
     * replaced the email.
     */
    @Poko
    class CustomerEditedDataResult(
        val customerEditedData: CustomerUpdate,
        val isDefaultEmailUsed: Boolean,
    )

    /**
     * deletedContacts is passed through unchanged. activeContacts is read only to find the primary
     * email and phone values.
     */
    fun buildEditedData(
        initialCustomer: UiCustomer,
        editedCustomer: UiCustomer,
        deletedContacts: List<CustomerContact>,
        activeContacts: List<CustomerContact>? = null,
        allowDefaultEmail: Boolean = false,
    ): CustomerEditedDataResult {
        /**
         * Non-null only when the primary email differs from the initial one.
         */
        var email: String? = editedCustomer.primaryEmail.takeIf { current ->
            val old = initialCustomer.primaryEmail
            current != old
        }

        var isDefaultEmailUsed = false
        // if person changed existing email to no email (empty)
        // or there is no email change and a default email is allowed
        val dummyEmailRequired = email?.isBlank() ?: allowDefaultEmail
        if (dummyEmailRequired) {
            // The timestamp is the current time in whole seconds, so addresses made in different
            // seconds differ.
            email = NotificationEmailFactory.create(
                timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                prefix = "notifications",
                domain = "@shop.example",
            )
            // Setting email here also makes isSingleContactUpdate true below.
            isDefaultEmailUsed = true
        }

        var phone: String? = editedCustomer.primaryPhone.takeIf { current ->
            val old = initialCustomer.primaryPhone
            current != old
        }
        /**
         * The lists are compared by whole-list equality, so a changed order alone counts as a
         * change.
         */
        var contacts: List<ContactEntry>? = editedCustomer
            .visibleContacts
            .takeIf { it != initialCustomer.visibleContacts }

        var contactPrimaryEmail: String? = null
        var contactPrimaryPhone: String? = null

        /**
         * When this is false, email, phone, contacts and both primary values all stay null.
         */
        val isSingleContactUpdate = email != null || phone != null || contacts != null
        if (isSingleContactUpdate) {
            // If value isn't changed, wasn't retrieved before - use it from current customer object
            email = email ?: editedCustomer.primaryEmail
            phone = phone ?: editedCustomer.primaryPhone
            contacts = contacts ?: editedCustomer.visibleContacts
            // If several contacts of one kind are marked primary, the last one in the list wins.
            activeContacts?.forEach { contact ->
                when {
                    contact.type == ContactType.EmailKind && contact.isPrimary -> {
                        contactPrimaryEmail = contact.value
                    }

                    contact.type == ContactType.PhoneKind && contact.isPrimary -> {
                        contactPrimaryPhone = contact.value
                    }
                }
            }

            // Phone is a special case
            if (phone.isNullOrBlank()) {
                // The order of visibleContacts decides which phone contact is taken.
                val phoneContact = contacts?.firstOrNull { it.type == ContactType.PhoneKind }
                // Example: blank phone and contacts [email E, phone P] give phone = P.value and
                // contacts = [E]. minus removes only the first equal entry. If nothing is left,
                // contacts becomes null.
                phone = if (phoneContact != null) {
                    // edited customer has at least one phone contact
                    // remove it from the list and use as primary phone
                    contacts = contacts
                        ?.minus(phoneContact)
                        ?.takeIf { it.isNotEmpty() }
                    contactPrimaryPhone = phoneContact.label
                    phoneContact.value
                } else {
                    // edited customer had no any phone contacts, so we must keep
                    // phone empty for "singleContactUpdate" operation
                    phone
                }
            }
        }

        /**
         * A null edited name is treated as unchanged, so the name is never sent as null to clear
         * it; notes below work the same way.
         */
        val name = editedCustomer.name.takeIf { current ->
            val old = initialCustomer.name
            current != null && current != old
        }
        /**
         * Groups are compared by id only.
         */
        val groupId = editedCustomer.group.id.takeIf { current ->
            val old = initialCustomer.group.id
            current != old
        }
        val marketing = editedCustomer.marketing.takeIf { current ->
            val old = initialCustomer.marketing
            current != old
        }
        val taxes = editedCustomer.taxes.takeIf { current ->
            val old = initialCustomer.taxes
            current != old
        }
        val notes = editedCustomer.notes.takeIf { current ->
            val old = initialCustomer.notes
            current != old && current != null
        }
        /**
         * Null fields in the update mean "leave as is".
         */
        return CustomerEditedDataResult(
            customerEditedData = CustomerUpdate(
                name = name,
                email = email,
                phone = phone,
                groupId = groupId,
                marketing = marketing,
                taxes = taxes,
                notes = notes,
                deletedContacts = deletedContacts,
                allContactsAfterCreation = contacts,
                contactPrimaryEmail = contactPrimaryEmail,
                contactPrimaryPhone = contactPrimaryPhone,
            ),
            isDefaultEmailUsed = isDefaultEmailUsed,
        )
    }
}
