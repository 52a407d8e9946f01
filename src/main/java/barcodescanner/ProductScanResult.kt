package barcodescanner

/** A scanned code ([productId], the product's UPC) for the screen that asked for the scan under [requestTag]. */
data class ProductScanResult(val requestTag: String?, val productId: String)
