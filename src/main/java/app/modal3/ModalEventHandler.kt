package app.modal3

import app.barcode.Code
import app.callbacks3.TrackingRepository.TrackingChoice
import app.tracking.TrackingRepository

/**
 * The scanners' tracking-number lookup (Koin's TrackingRepository): the numbers that a scanned code stands for by
 * the store's tracking-number rules, found through [TrackingRepository]. The store is the signed-in one whose data
 * the rules are read from.
 */
class ModalEventHandler : app.callbacks3.TrackingRepository {

    /** The numbers that the store's rules read from [code], then [code] itself (with no rule). */
    private suspend fun ruleMatches(code: String, barcodeFormat: Code.BarcodeFormat) =
        TrackingRepository.loadTrackings(code, barcodeFormat, null)

    /** Each number that a rule reads from [code], with the shipping method of its rule; null when no rule fits. */
    override suspend fun fetchTracking(code: String, barcodeFormat: Code.BarcodeFormat, storeId: String): Map<String, String>? =
        ruleMatches(code, barcodeFormat).filter { it.rule != null }
            .associate { it.trackingNumber to it.rule?.shippingMethod.orEmpty() }
            .ifEmpty { null }

    /**
     * Null when no rule fits [code]; the numbers to pick from (the scanned code among them) when there are several
     * or a fitting rule lets the user choose; else the one number that the rule reads.
     */
    override suspend fun fetchTrackingCandidates(code: String, barcodeFormat: Code.BarcodeFormat, storeId: String): TrackingChoice? {
        val matches = ruleMatches(code, barcodeFormat)
        val found = matches.filter { it.rule != null }
        return when {
            found.isEmpty() -> null
            found.size > 1 || found.any { it.rule?.giveUserAChoice == true } -> TrackingChoice.Choice(matches.map { it.trackingNumber })
            else -> TrackingChoice.Single(found[0].trackingNumber)
        }
    }
}
