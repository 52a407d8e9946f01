/*
 * Returns a UiCustomer copy with group replaced, and every other field carried over unchanged.
 */
package app.customers.editor

import customers.CustomerGroup

internal object CustomerRecordGroupUpdater : (UiCustomer, CustomerGroup) -> UiCustomer {
    override fun invoke(rec: UiCustomer, data: CustomerGroup): UiCustomer {
        return rec.copy(group = data)
    }
}
