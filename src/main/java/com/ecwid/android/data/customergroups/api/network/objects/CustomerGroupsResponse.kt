/*
 * Holds one page of customer groups as parsed from a response, with defaults so missing fields
 * become zero, null or empty.
 */
package com.ecwid.android.data.customergroups.api.network.objects

import androidx.annotation.Keep

@Keep
data class CustomerGroupsResponse(
    val total: Int = 0,
    val count: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
    val items: List<CustomerGroup> = arrayListOf()
) {

    @Keep
    data class CustomerGroup(
        val id: Long = 0,
        val name: String? = null
    )

}
