/*
 * Lower-rates offer data: a benefit string and an optional end date.
 */
package app.merchant

import java.util.Date

data class AcmePaymentsOfferSettings(
    val lowerRatesGmvBenefit: String?,

    val lowerRatesOfferEndDate: Date?
)
