package app.tracking

import barcode.TrackingNumberRule

/**
 * A tracking number read from a scanned code, with the store's rule that gave it; the scanned code itself comes
 * with no rule. The rule tells whether the user picks among the numbers (giveUserAChoice).
 */
data class TrackingMatch(val trackingNumber: String, val rule: TrackingNumberRule?)

/**
 * The numbers that [rawTracking] stands for by each of [rules] that fits it (see [TrackingNumbers.normalize]), then
 * the scanned code itself; each number once, with the first rule that gave it.
 */
fun mapTrackings(rawTracking: String, rules: List<TrackingNumberRule>): List<TrackingMatch> {
    val matches = rules.flatMap { rule ->
        TrackingNumbers.normalize(rawTracking, listOf(rule)).filter { it != rawTracking }.map { TrackingMatch(it, rule) }
    }
    return (matches + TrackingMatch(rawTracking, null)).distinctBy { it.trackingNumber }
}
