/*
 * Holds one customer's record as immutable data and derives contact values from it: both phone
 * helpers read the billing person's phone, and one of them falls back to the shipping addresses'
 * phones in list order.
 */
package app.contacts

import com.ecwid.android.data.orders.objects.PersonInfo
import customers.CustomerGroup
import java.util.Date

data class Customer(
    val customerId: Long,
    val name: String,
    val email: String?,
    val registered: Date,
    val updated: Date,
    val totalOrderCount: Long,
    val group: CustomerGroup,
    val billingPerson: PersonInfo?,
    val shippingAddresses: List<PersonInfo>,
    val taxExempt: Boolean?,
    val taxIdValid: Boolean?,
    val taxId: String?,
    val contacts: List<CustomerContact>,
    val stats: CustomerStats,
    val privateAdminNotes: String?,
    val acceptMarketing: Boolean
) {
    fun primaryEmail(): String? {
        // The billing phone is checked first, then each shipping address phone in list order; a
        // null billingPerson adds a null candidate that the blank check below skips.
        val candidates = listOf(billingPerson?.phone) + shippingAddresses.map { it.phone }
        return candidates.firstOrNull { !it.isNullOrBlank() }
    }

    /** [primaryEmail], which gives the first phone, under the name the order formatter calls. */
    fun primaryPhone(): String? = primaryEmail()

    fun getBillingName(): String? {
        val phone = billingPerson?.phone
        return if (phone.isNullOrBlank()) null else phone
    }

    class CustomerCompanion
}
