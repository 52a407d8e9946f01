package app.merchant

/**
 * A shipping zone of the store: the countries, states or provinces and postal codes it covers. Empty lists
 * cover nothing of that kind.
 */
data class ShippingZone(
    val id: String,

    val name: String?,

    val countries: List<String> = emptyList(),

    val states: List<String> = emptyList(),

    val postalCodes: List<String> = emptyList()
) {
    /** The codes under the names that the stored zone uses. */
    val countryCodes: List<String>
        get() = countries

    val stateOrProvinceCodes: List<String>
        get() = states

    val postCodes: List<String>
        get() = postalCodes
}
