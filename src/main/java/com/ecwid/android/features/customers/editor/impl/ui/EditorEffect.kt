/*
 * Holds one-off events the customer editor sends to its UI: confirmation and upgrade dialogs, a
 * saving error, opening a link, focusing a contact field and returning a result.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.contacts.CustomerContact.ContactType
import dev.drewhamilton.poko.Poko
import app.customer.nav.CustomerEditorDestination.EditorTarget

sealed interface EditorEffect {
    data object ConfirmDiscardingChanges : EditorEffect
    data object OpenGdrpLink : EditorEffect
    data object ShowSavingError : EditorEffect
    data object ConfirmDeletingCustomer : EditorEffect
    data object ShowCustomerPrivateNotesUpgradeDialog : EditorEffect
    data object ShowCustomerTaxExemptionUpgradeDialog : EditorEffect
    data object ShowCustomerGroupsUpgradeDialog : EditorEffect

    /**
     * Carries the contact type whose field should receive focus.
     */
    @Poko
    class SetFocusToContact(
        val type: ContactType,
    ) : EditorEffect

    @Poko
    class SetEditorResult(val result: EditorTarget) : EditorEffect
}
