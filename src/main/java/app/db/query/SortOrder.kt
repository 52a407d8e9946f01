/*
 * The two directions a query can sort its results in.
 */
package app.db.query

enum class SortOrder {
    ASCENDING,
    DESCENDING
}
