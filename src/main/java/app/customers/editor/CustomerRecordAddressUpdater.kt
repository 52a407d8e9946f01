/*
 * Returns a copy of the customer whose primaryPhone is the given string.
 */
package app.customers.editor

internal object CustomerRecordAddressUpdater : (UiCustomer, String) -> UiCustomer {
    override fun invoke(rec: UiCustomer, address: String): UiCustomer {
        return rec.copy(primaryPhone = address)
    }
}
