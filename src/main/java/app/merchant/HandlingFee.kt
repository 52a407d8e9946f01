/*
 * A named handling fee whose amount is zero by default, with an optional description.
 */
package app.merchant

import java.math.BigDecimal

data class HandlingFee(
    val name: String? = null,

    val value: BigDecimal = BigDecimal.ZERO,

    val description: String? = null
)
