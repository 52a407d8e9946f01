/*
 * These are the scan outcomes that ScanTracker turns into an event's "error" parameter.
 */
package app.analytics

enum class ScanResult {
    MULTIPLE,
    NOT_FOUND,
    CLOSED_WITHOUT_RESULT
}
