package app.merchant

/**
 * The store's tax invoice settings: whether tax invoices are made, and when they are made automatically (null:
 * never). By default no invoices are made.
 */
data class OperationResult(
    val enableTaxInvoices: Boolean = false,

    val generateInvoicesAutomatically: String? = null
) {
    /** The two settings under the names that the stored settings read. */
    val success: Boolean
        get() = enableTaxInvoices

    val message: String?
        get() = generateInvoicesAutomatically
}
