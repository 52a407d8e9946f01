/*
 * Holds one immutable snapshot of the customer details screen: loaded data, counts and flags for
 * edit, loading and saving progress.
 */
package app.customer

import app.contacts.Customer
import customers.CustomerGroup

data class CustomerDetailsViewState(

    val customer: Customer? = null,
    val groups: List<CustomerGroup> = emptyList(),
    val ordersCount: Int = 0,
    val ordersSum: Double = 0.0,

    val isEditMode: Boolean = false,
    val isLoading: Boolean = false,
    val emailState: SaveStatus = SaveStatus.OK,
    val isSaving: Boolean = false,
)
{
    /**
     * Result of validating the email: a bad format, an address already in use, or OK.
     */
    enum class SaveStatus
    {
        INVALID_FORMAT,
        ALREADY_IN_USE,
        OK
    }
}
