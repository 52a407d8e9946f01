package app.customers.editor

import app.contacts.CustomerContact
import strings.StringResources

/**
 * Viber and WhatsApp share the phone placeholder, and Facebook Messenger and Telegram get their
 * own; any other type falls back to websites.
 */
internal object CustomerContactPlaceholderSelector : (CustomerContact.ContactType) -> StringResources {
    override fun invoke(type: CustomerContact.ContactType): StringResources {
        return when (type) {
            CustomerContact.ContactType.Messenger.Viber,
            CustomerContact.ContactType.Messenger.WhatsApp -> StringResources.NewCustomers_Phone_Placeholder
            CustomerContact.ContactType.Messenger.FacebookMessenger -> StringResources.NewCustomers_SocialMedia_FacebookMessenger_Placeholder
            CustomerContact.ContactType.Messenger.Telegram -> StringResources.NewCustomers_SocialMedia_Telegram_Placeholder
            else -> StringResources.NewCustomers_Websites_Placeholder
        }
    }
}
