package barcodescanner

/** The scanner's request to add a custom item instead, for the screen that asked under [requestTag]. */
data class CustomItemScanResult(val requestTag: String?)
