/*
 * Holds a contact name, street address fields and phone as nullable strings, built from an
 * OrderAddress. fromOrderAddress copies the fields straight across, so every location field is
 * null when the address has no location. fromOrderAddressOrNull first turns blank strings into
 * null with blankToNull. It then uses isEmpty to return null instead of an object with nothing in
 * it.
 */
package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.orders.model.events.OrderAddress

@Keep
data class PersonInfo
    (
    val name: String? = null,
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val stateOrProvinceCode: String? = null,

    val phone: String? = null,

    ) {
    // Checks all seven fields. For example, phone "  " with every other field null still counts as
    // empty.
    fun isEmpty(): Boolean {
        return listOf(name, street, city, postalCode, countryCode, stateOrProvinceCode, phone)
            .all { it.isNullOrBlank() }
    }

    companion object {
        /**
         * Blank strings are kept as they are, so the result can be non-null yet still report
         * isEmpty.
         */
        @JvmStatic fun fromOrderAddress(address: OrderAddress): PersonInfo {
            return PersonInfo(
                name = address.name,
                street = address.location?.street,
                city = address.location?.city,
                postalCode = address.location?.postalCode,
                countryCode = address.location?.countryCode,
                stateOrProvinceCode = address.location?.regionCode,
                phone = address.phone
            )
        }

        /** Blank values become null; returns null when every value is blank. */
        @JvmStatic
        fun fromOrderAddressOrNull(address: OrderAddress): PersonInfo? {
            val info = PersonInfo(
                name = address.name.blankToNull(),
                street = address.location?.street.blankToNull(),
                city = address.location?.city.blankToNull(),
                postalCode = address.location?.postalCode.blankToNull(),
                countryCode = address.location?.countryCode.blankToNull(),
                stateOrProvinceCode = address.location?.regionCode.blankToNull(),

                phone = address.phone.blankToNull()
            )

            return when {
                info.isEmpty() -> null
                else -> info
            }
        }

        /**
         * A whitespace-only string such as "  " becomes null, and a string with any non-blank
         * character is returned unchanged.
         */
        @JvmStatic
        fun String?.blankToNull(): String? = if (isNullOrBlank()) null else this
    }
}
