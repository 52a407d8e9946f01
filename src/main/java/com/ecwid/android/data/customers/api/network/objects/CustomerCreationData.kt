/*
 * Holds the email and billing person sent when creating a customer.
 */
package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep
import io.sentry.config.b_2

@Keep
data class CustomerCreationData(
    val email: String,
    var billingPerson: BillingPersonData,
) {
    @Keep
    data class BillingPersonData(
        val name: String,
        val phone: String?
    )

    companion object {}

    /**
     * The email is passed through b_2.a rather than inserted as is; billingPerson uses its own
     * data class toString.
     */
    override fun toString(): String {
        return "CustomerCreationData(" +
            "email = ${b_2.a(email)}, " +
            "billingPerson = $billingPerson" +
            ")"
    }
}
