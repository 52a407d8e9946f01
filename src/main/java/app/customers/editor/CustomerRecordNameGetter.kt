/*
 * Reads the name string of a UiCustomer record as stored.
 */
package app.customers.editor

internal object CustomerRecordNameGetter : (UiCustomer) -> String {
    override fun invoke(rec: UiCustomer): String {
        return rec.name
    }
}
