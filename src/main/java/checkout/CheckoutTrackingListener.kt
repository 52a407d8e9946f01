package checkout

import app.barcode.Code

/**
 * The order tracking scanner as its presenter reports to it: several tracking numbers were found in the scanned code,
 * or one tracking number was settled on.
 */
interface CheckoutTrackingListener {
    fun onCodeSelectionRequested(list: List<String?>)

    fun onTrackingNumberScanned(detectedNumber: Code)
}
