/*
 * Returns a UiCustomer copy with primaryEmail set to the given string.
 */
package app.customers.editor

internal object CustomerRecordPhoneUpdater : (UiCustomer, String) -> UiCustomer {
    override fun invoke(rec: UiCustomer, phone: String): UiCustomer {
        return rec.copy(primaryEmail = phone)
    }
}
