package app.merchant

import java.math.BigDecimal

/** A tax's rate in one shipping zone; a null zone id is no zone. */
data class TaxRule(
    val zoneId: String?,

    val tax: BigDecimal
)
