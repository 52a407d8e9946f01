/*
 * Serves as the entry point for tracking numbers. It turns the barcode format into its code name,
 * loads the matching rules and maps them together with the raw scan into TrackingMatch results.
 * Logging requests are handed straight to the logger.
 */
package app.tracking

import app.barcode.BarcodeFormatNames
import app.barcode.Code
import app.config.TrackingConfig
import app.realm2.AppDispatchers
import app.realm2.LegacyRealm
import solronex.MatchingRulesLoader

object TrackingRepository {
    private val config = TrackingConfig
    /**
     * This one logger instance also supplies the rules storage that syncTrackings reads.
     */
    private val service = TrackingNumberLogger()

    /**
     * Logs a scanned tracking number that was changed before it was saved, with the order's shipping method.
     */
    suspend fun syncTrackingNumber(orderId: String?, rawTracking: String?, modifiedTracking: String?, barcodeType: String?) =
        service.logTrackingNumber(orderId, rawTracking, modifiedTracking, barcodeType)

    suspend fun loadTrackings(
        rawTracking: String,
        barcodeFormat: Code.BarcodeFormat,
        orderId: String?,
    ): List<TrackingMatch> {
        val barcodeType = BarcodeFormatNames.toCodeName(barcodeFormat)
        // Here the shipping method comes from the order with this id, and a null id gives an empty
        // method.
        val trackings = service.saveTrackingAndNotify(orderId, barcodeType, rawTracking)
        return mapTrackings(rawTracking, trackings)
    }

    suspend fun syncTrackings(
        rawTracking: String,
        barcodeFormat: Code.BarcodeFormat,
        shippingMethod: String,
    ): List<TrackingMatch> {
        val barcodeType = BarcodeFormatNames.toCodeName(barcodeFormat)
        // This is the same rule lookup as in loadTrackings, but it uses the shipping method the
        // caller passes and runs on the IO dispatcher.
        val trackings = AppDispatchers.withIo {
            LegacyRealm.readUserRealm(MatchingRulesLoader(service.trackingApi, barcodeType, shippingMethod, rawTracking))
        }
        return mapTrackings(rawTracking, trackings)
    }
}
