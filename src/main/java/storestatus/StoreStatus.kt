/*
 * Lists the store check outcomes reported by AvailableStatusLambda and ErrorToStatusLambda.
 */
package storestatus

enum class StoreStatus {
    AVAILABLE,
    SUSPENDED,
    DELETED,
    UPGRADE_REQUIRED,
    AUTH_FAILED,
    SERVER_ERROR,
    UNKNOWN
}
