/*
 * Reads the primaryPhone string of a UiCustomer record as stored.
 */
package app.customers.editor

internal object CustomerRecordNoteGetter : (UiCustomer) -> String {
    override fun invoke(rec: UiCustomer): String {
        return rec.primaryPhone
    }
}
