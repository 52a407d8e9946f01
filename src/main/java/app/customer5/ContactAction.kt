/*
 * Lists the one-shot commands posted to the customer screen: contact actions carrying the value to
 * act on, plus upgrade-dialog and error prompts with no payload.
 */
package app.customer5

import app.contacts.CustomerContact

sealed interface ContactAction {
    data class CopyToClipboard(val value: String) : ContactAction
    data class PerformCall(val phone: String) : ContactAction
    data class SendSms(val phone: String) : ContactAction
    /**
     * Name is null when the view model has no customer loaded yet.
     */
    data class SendEmail(val email: String, val name: String?) : ContactAction
    data class OpenAsLink(val contact: String, val type: CustomerContact.ContactType) : ContactAction

    data object ShowCustomerPrivateNoteUpgradeDialog : ContactAction
    data object ShowCustomerTaxExemptionUpgradeDialog : ContactAction
    data object ShowCustomerGroupsUpgradeDialog : ContactAction
    data object ShowUpdatingError : ContactAction
}
