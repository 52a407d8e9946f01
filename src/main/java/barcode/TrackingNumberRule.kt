package barcode

/**
 * A store's rule for reading a shipping tracking number from a scanned barcode: which shipping method and barcode
 * type it is for, how many characters to cut before and after the code and how long the code is.
 */
data class TrackingNumberRule(
    val ruleId: String,
    val shippingMethod: String?,
    val barcodeType: String?,
    val prefixLength: Int?,
    val suffixLength: Int?,
    val codeLength: Int?,
    val excessCodePart: String?,
    val giveUserAChoice: Boolean?,
)
