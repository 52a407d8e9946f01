package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of a customer create or update (api/v3/{storeId}/customers). A null field is not sent,
 * and on an update it stays unchanged on the server.
 */
@Keep
data class CustomerRequestBody(
    val email: String? = null,
    val customerGroupId: Long? = null,
    @SerializedName("billingPerson")
    val addressInfo: AddressInfo? = null,
    val taxExempt: Boolean? = null,
    val acceptMarketing: Boolean? = null,
    val taxId: String? = null,
    val shippingAddresses: List<AddressInfo>? = null,
    val contacts: List<ContactEntry>? = null
) {

    @Keep
    data class AddressInfo(
        @SerializedName("name")
        val fullName: String? = null,
        val companyName: String? = null,
        val email: String? = null,
        val street: String? = null,
        val city: String? = null,
        val countryCode: String? = null,
        val postalCode: String? = null,
        val stateOrProvinceCode: String? = null,
        val stateOrProvinceName: String? = null,
        val phone: String? = null,
        val defaultAddress: Boolean? = null
    )

    /**
     * [type] is the API's label for the contact type; [default] marks the first contact of a kind.
     */
    @Keep
    data class ContactEntry(
        val contact: String,
        val type: String,
        val default: Boolean,
        val note: String? = null
    )
}
