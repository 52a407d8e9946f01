/*
 * Five product filter modes; declaration order fixes each one's ordinal value.
 */
package app.product.filter

enum class StockFilter {
    ALL,
    IN_STOCK,
    LOW_STOCK,
    SEARCH,
    FILTER,
}
