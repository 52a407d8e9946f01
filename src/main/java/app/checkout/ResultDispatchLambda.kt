/*
 * Looks up tracking for a scanned code and sends the outcome to the host's checkout step. With a
 * token it fetches tracking directly; without one it fetches candidates from the store id, barcode
 * format and raw code.
 */
package app.checkout

import app.barcode.Code
import app.callbacks3.TrackingRepository.TrackingChoice

class ResultDispatchLambda(private val token: String?, private val host: CachePolicy, private val storeId: String, private val request: Code.BarcodeFormat, private val code: String, private val original: Code) {

    suspend fun invoke() {
        val selectedTracking: TrackingChoice? = if (this.token == null) {
            host.trackingRepository.fetchTrackingCandidates(storeId, request, code)
        } else {
            host.trackingRepository.fetchTracking(storeId, request, this.token)
        }
        // Only a single tracking number records the scan. A null or any other result dispatches
        // nothing, as does a null checkoutStep.
        if (selectedTracking is TrackingChoice.SingleTrackingNumber) {
            host.scanTracker.recordScan(original)
            // The scanned value is swapped for the tracking number but keeps the original code's
            // format.
            val res = Code(selectedTracking.trackingNumber, original.format)
            host.checkoutStep?.onCodeScanned(res)
        } else if (selectedTracking is TrackingChoice.TrackingNumberCandidates) {
            host.checkoutStep?.onCandidatesFound(selectedTracking.trackingNumberCandidates)
        }
    }
}
