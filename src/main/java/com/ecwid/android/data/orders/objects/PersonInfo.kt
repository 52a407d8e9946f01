/*
 * Carries a person's name, company, contact details and location as a Parcelable; text fields
 * default to empty, and the codes, note and default flag to null.
 */
package com.ecwid.android.data.orders.objects

import android.os.Parcelable
import com.ecwid.android.data.address.objects.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonInfo(
    val name: String = "",
    val companyName: String = "",
    val email: String = "",
    val location: Location = Location.empty(),
    val phone: String = "",
    val countryCode: String? = null,
    val stateOrProvinceCode: String? = null,
    val note: String? = null,
    val defaultAddress: Boolean? = null,
) : Parcelable {

    /**
     * Two values for whether these details are complete.
     */
    enum class PersonInfoCompleteness {
        FULL, INCOMPLETE
    }

    companion object
}
