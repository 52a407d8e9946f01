/*
 * Reads the primaryEmail string of a UiCustomer record as stored.
 */
package app.customers.editor

internal object CustomerRecordEmailGetter : (UiCustomer) -> String {
    override fun invoke(rec: UiCustomer): String {
        return rec.primaryEmail
    }
}
