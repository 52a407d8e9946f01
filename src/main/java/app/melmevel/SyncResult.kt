/*
 * Three possible outcomes of a sync: success, conflict or unknown.
 */
package app.melmevel

internal enum class SyncResult {
    SUCCESS, CONFLICT, UNKNOWN
}
