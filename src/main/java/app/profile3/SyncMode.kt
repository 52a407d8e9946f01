/*
 * Two-value mode enum with constants LOCAL and SYNCED.
 */
package app.profile3

enum class SyncMode {
    LOCAL,

    SYNCED
}
