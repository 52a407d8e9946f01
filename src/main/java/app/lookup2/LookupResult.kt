/*
 * Two-value result type for a lookup: FOUND or NOT_FOUND.
 */
package app.lookup2

enum class LookupResult {
    FOUND,
    NOT_FOUND,
}
