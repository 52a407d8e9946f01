package app.merchant

import java.math.BigDecimal

/** One tax of the store, with its default rate and its rates per zone. */
data class TaxRate(
    val id: Long,

    val name: String,

    val enabled: Boolean,

    val includeInPrice: Boolean,

    val useShippingAddress: Boolean,

    val taxShipping: Boolean,

    val appliedByDefault: Boolean,

    val defaultTax: BigDecimal,

    val taxRules: List<TaxRule> = emptyList()
) {
    val rules: List<TaxRule>
        get() = taxRules
}
