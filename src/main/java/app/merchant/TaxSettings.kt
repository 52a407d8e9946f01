package app.merchant

/** The store's taxes and how prices carry them. The defaults are no taxes, prices without tax, manual taxes. */
data class TaxSettings(
    val taxes: List<TaxRate> = emptyList(),

    val pricesIncludeTax: Boolean = false,

    val automaticTaxEnabled: Boolean = false
) {
    /** Whether the prices shown include tax. */
    val taxInclusive: Boolean
        get() = pricesIncludeTax
}
