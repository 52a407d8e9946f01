/*
 * Chooses the string resource id shown as the placeholder for a contact input. Viber and WhatsApp
 * share the phone placeholder, Facebook Messenger and Telegram each have their own, and any other
 * type gets the websites placeholder.
 */
package app.customers.editor

import app.contacts.CustomerContact
import strings.StringResources

internal object CustomerContactPlaceholderSelector : (CustomerContact.ContactType) -> Int {
    override fun invoke(type: CustomerContact.ContactType): Int {
        return when (type) {
            CustomerContact.ContactType.ContactTypeGroup.ViberKind,
            CustomerContact.ContactType.ContactTypeGroup.WhatsappKind -> StringResources.NewCustomers_Phone_Placeholder
            CustomerContact.ContactType.ContactTypeGroup.FbMessengerKind -> StringResources.NewCustomers_SocialMedia_FacebookMessenger_Placeholder
            CustomerContact.ContactType.ContactTypeGroup.TelegramKind -> StringResources.NewCustomers_SocialMedia_Telegram_Placeholder
            else -> StringResources.NewCustomers_Websites_Placeholder
        }
    }
}
