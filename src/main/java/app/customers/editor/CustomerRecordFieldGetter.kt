/*
 * Reads the CustomerGroup held in a UiCustomer's group field, unchanged.
 */
package app.customers.editor

import customers.CustomerGroup

internal object CustomerRecordFieldGetter : (UiCustomer) -> CustomerGroup {
    override fun invoke(rec: UiCustomer): CustomerGroup {
        return rec.group
    }
}
