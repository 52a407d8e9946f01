/*
 * Body for a customer update: email and group id sit at the top level, while name and phone are
 * nested under billingPerson.
 */
package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep

@Keep
data class CustomerEditingData(
    val email: String?,
    val customerGroupId: Long?,
    var billingPerson: BillingPersonData
) {
    @Keep
    data class BillingPersonData(
        val name: String?,
        val phone: String?
    )

    companion object {
        /**
         * Builds the nested billing person from flat arguments and passes null values through
         * unchanged.
         */
        fun create(name: String?, email: String?, phone: String?, customerGroupId: Long?): CustomerEditingData {
            return CustomerEditingData(
                email = email,
                customerGroupId = customerGroupId,
                billingPerson = BillingPersonData(name = name, phone = phone)
            )
        }
    }
}
