package app.customers.editor

import app.contacts.CustomerContact
import strings.StringResources

/**
 * Returns the websites placeholder for every contact type; the argument is ignored.
 */
internal object CustomerPlaceholderSelector : (CustomerContact.ContactType) -> StringResources {
    override fun invoke(type: CustomerContact.ContactType): StringResources {
        return StringResources.NewCustomers_Websites_Placeholder
    }
}
