/*
 * Returns a UiCustomer copy with name set to the given string.
 */
package app.customers.editor

internal object CustomerRecordNameUpdater : (UiCustomer, String) -> UiCustomer {
    override fun invoke(rec: UiCustomer, name: String): UiCustomer {
        return rec.copy(name = name)
    }
}
