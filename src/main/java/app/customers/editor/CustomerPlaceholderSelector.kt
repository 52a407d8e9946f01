/*
 * Returns the websites placeholder string id for every contact type; the type argument is never
 * read.
 */
package app.customers.editor

import app.contacts.CustomerContact
import strings.StringResources

internal object CustomerPlaceholderSelector : (CustomerContact.ContactType) -> Int {
    override fun invoke(type: CustomerContact.ContactType): Int {
        return StringResources.NewCustomers_Websites_Placeholder
    }
}
