/*
 * Reads the marketing Boolean from a UiCustomer record as stored.
 */
package app.customers.editor

internal object CustomerRecordDateGetter : (UiCustomer) -> Boolean {
    override fun invoke(rec: UiCustomer): Boolean {
        return rec.marketing
    }
}
