package checkout

import app.account2.StoreStateHolder
import app.analytics.ScanResult
import app.analytics.ScanTracker
import app.barcode.Code
import app.callbacks3.TrackingRepository
import app.callbacks3.TrackingRepository.TrackingChoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The order tracking scanner's presenter: turns a scanned code into the order's tracking number through
 * [repository], and tells the attached screen ([listener]) the number, or the candidates to pick from.
 */
class CheckoutViewModel(
    val scanTracker: ScanTracker,
    private val repository: TrackingRepository,
) {
    var listener: CheckoutTrackingListener? = null

    /** The last scanned code, kept for the pick among several candidates. */
    var scannedCode: Code? = null

    /** Lives from attach to detach; null while no screen is attached. */
    var coroutineScope: CoroutineScope? = null

    fun attach(view: CheckoutTrackingListener) {
        listener = view
        coroutineScope = MainScope()
    }

    fun detach() {
        coroutineScope?.cancel()
        coroutineScope = null
        listener = null
    }

    /**
     * Looks the scanned [text] up for the store. The order's number and shipping method only name the order the
     * number is for: the lookup is by the code alone.
     */
    suspend fun submitTrackingNumber(
        shippingMethod: String?,
        text: String,
        format: Code.BarcodeFormat,
        orderNumber: String,
        code: Code,
    ) {
        when (val choice = repository.fetchTrackingCandidates(text, format, StoreStateHolder.storeIdHolder.storeIdString)) {
            is TrackingChoice.Single -> {
                scanTracker.recordScan(code)
                listener?.onTrackingNumberScanned(Code(choice.trackingNumber, format))
            }
            is TrackingChoice.Choice -> listener?.onCodeSelectionRequested(choice.tracingNumberCandidates)
            // Nothing found: the scan is recorded as such and the code itself is taken as the number.
            null -> {
                scanTracker.recordScan(code, error = ScanResult.NOT_FOUND)
                listener?.onTrackingNumberScanned(code)
            }
        }
    }
}
