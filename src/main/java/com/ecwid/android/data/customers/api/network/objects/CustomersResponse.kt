package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.data.orders.api.network.OrdersResponse
import com.google.gson.annotations.SerializedName
import credentials.AuthToken
import java.util.Date

/**
 * One page of customers (api/v3/{storeId}/customers); a single customer comes back as [Customer].
 * CustomerResponseMapper turns a [Customer] into the app's customer and puts in the defaults.
 */
@Keep
data class CustomersResponse(
    val total: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val items: List<Customer> = emptyList()
) {

    @Keep
    data class Customer(
        val id: Long = 0,
        @SerializedName("email")
        val actualEmail: AuthToken? = null,
        val registered: Date? = null,
        val updated: Date? = null,
        val totalOrderCount: Long? = null,
        val customerGroupId: Long? = null,
        val customerGroupName: String? = null,
        val billingPerson: OrdersResponse.PersonInfo? = null,
        val shippingAddresses: List<OrdersResponse.PersonInfo> = emptyList(),
        val taxExempt: Boolean? = null,
        val taxIdValid: Boolean? = null,
        val taxId: String? = null,
        val contacts: List<Contact>? = null,
        val stats: Stats? = null,
        val privateAdminNotes: String? = null,
        val acceptMarketing: Boolean? = null
    )

    /**
     * One way to reach the customer: [type] is the API's label (EMAIL, PHONE, FACEBOOK, ...).
     */
    @Keep
    data class Contact(
        val id: Long? = null,
        val contact: AuthToken? = null,
        val handle: AuthToken? = null,
        val type: String? = null,
        val default: Boolean? = null,
        val timestamp: Date? = null,
        val orderBy: Int? = null,
        val note: String? = null
    )

    @Keep
    data class Stats(
        val numberOfOrders: Int? = null,
        val salesValue: Double? = null,
        val averageOrderValue: Double? = null,
        val firstOrderDate: Date? = null,
        val lastOrderDate: Date? = null
    )
}
