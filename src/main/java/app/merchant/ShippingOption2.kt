package app.merchant

/**
 * A shipping option of the store profile: how it is fulfilled (shipping, pickup, delivery), where it ships, and how
 * its rate is worked out (flat, table, carrier-calculated). The zone, carrier settings and rate details stay null
 * where the profile has none.
 */
data class ShippingOption2(
    val id: String,

    val title: String,

    val enabled: Boolean,

    val orderBy: Long?,

    val fulfilmentType: String?,

    val destinationZone: ShippingZone?,

    val deliveryTimeDays: String?,

    val carrier: String?,

    val carrierMethodsEnabled: List<String> = emptyList(),

    val carrierSettings: CarrierSettings?,

    val ratesCalculationType: String,

    val shippingCostMarkup: Double?,

    val flatRateType: String?,

    val flatRate: Double?,

    val tableRatesBasedOn: String?,

    val tableRates: List<TableRate> = emptyList(),

    val appClientId: String?,

    val pickupInstruction: String?,

    val scheduledPickup: Boolean,

    val pickupBusinessHours: String?,

    val fulfillmentTimeInMinutes: Double?
) {
    val isEnabled: Boolean
        get() = enabled

    val zone: ShippingZone?
        get() = destinationZone

    val rates: List<TableRate>
        get() = tableRates
}
