/*
 * Returns a UiCustomer copy with marketing set to the given Boolean.
 */
package app.customers.editor

internal object CustomerRecordFlagUpdater : (UiCustomer, Boolean) -> UiCustomer {
    override fun invoke(rec: UiCustomer, data: Boolean): UiCustomer {
        return rec.copy(marketing = data)
    }
}
