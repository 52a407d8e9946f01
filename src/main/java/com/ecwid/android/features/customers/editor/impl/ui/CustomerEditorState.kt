/*
 * Holds the immutable state of the customer editor screen and derives save-related flags from it.
 * hasEditedChanges compares the edited customer with the initial one field by field. canSave uses
 * that comparison in creator mode and the anyChangesPerformed flag in any other mode. Each derived
 * flag is lazy, so it is computed at most once per instance; copy builds a new instance whose
 * flags are computed afresh.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.address.format.AddressFormatter
import app.contacts.CustomerContact.ContactType
import app.customers.editor.EmailValidationError
import app.customers.editor.UiCustomer
import customers.CustomerGroup

data class CustomerEditorState(
    val mode: CustomerEditorDestination = CustomerEditorDestination.Creator(false),
    val isLoading: Boolean = false,
    val initialCustomer: UiCustomer = UiCustomer.EMPTY,
    val editedCustomer: UiCustomer = UiCustomer.EMPTY,
    val groups: List<CustomerGroup> = listOf(),
    val isShippingAddressExpanded: Boolean = false,
    val addressFormat: List<AddressFormatter.AddressToken>? = null,
    val anyChangesPerformed: Boolean = false,
    val errorState: EmailValidationError = EmailValidationError.NONE,
    val isNotesFeatureAvailable: Boolean = false
) {

    val hasEditedChanges: Boolean by lazy {
        initialCustomer.let { initial ->
            with(editedCustomer) {
                // Group is compared by id only, so groups that share an id but differ in other
                // fields count as unchanged.
                name != initial.name ||
                primaryEmail != initial.primaryEmail ||
                primaryPhone != initial.primaryPhone ||
                marketing != initial.marketing ||
                taxes != initial.taxes ||
                notes != initial.notes ||
                group.id != initial.group.id ||
                shippingAddress != initial.shippingAddress ||
                visibleContacts != initial.visibleContacts
            }
        }
    }

    val isEditMode: Boolean by lazy {
        mode is CustomerEditorDestination.Editor
    }

    val hasDefaultContact: Boolean by lazy {
        // A null contact list counts as empty and gives false.
        editedCustomer.contacts.orEmpty().any { it.type == ContactType.EmailKind }
    }

    val canSave: Boolean by lazy {
        if (mode is CustomerEditorDestination.Creator) {
            hasEditedChanges
        } else {
            anyChangesPerformed
        }
    }
}
