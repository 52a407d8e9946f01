/*
 * Declares suspending lookups from a code, its barcode format and a store id to either a string
 * map or a TrackingChoice, each nullable; a choice holds one number or several candidates.
 */
package app.callbacks3

import app.barcode.Code

interface TrackingRepository {

    sealed class TrackingChoice {
        data class Single(val trackingNumber: String) : TrackingChoice()
        data class Choice(val tracingNumberCandidates: List<String>) : TrackingChoice()
    }

    suspend fun fetchTracking(
        code: String,
        barcodeFormat: Code.BarcodeFormat,
        storeId: String
    ): Map<String, String>?

    suspend fun fetchTrackingCandidates(
        code: String,
        barcodeFormat: Code.BarcodeFormat,
        storeId: String
    ): TrackingChoice?
}
