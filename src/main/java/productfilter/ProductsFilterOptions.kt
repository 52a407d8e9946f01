package productfilter

import io.realm.kotlin.query.Sort

/** Which products the products filter shows by their enabled flag; [value] is the dropdown title. */
enum class AvailabilityFilter(val value: String) {
    ANY("Any"),
    ENABLED("Enabled"),
    DISABLED("Disabled"),
}

/** Which products the products filter shows by stock; [value] is the dropdown title. */
enum class StockFilter(val value: String) {
    ANY("Any"),
    IN_STOCK("In stock"),
    OUT_OF_STOCK("Out of stock"),
}

/**
 * The products filter's sort order; [value] is the dropdown title, [databaseName] the stored product field it sorts
 * by and [sortOrder] the direction.
 */
enum class SortOrderOption(val value: String, val databaseName: String, val sortOrder: Sort) {
    SORT_BY_NAME_A_Z("Name: A to Z", "nameInsensitive", Sort.ASCENDING),
    SORT_BY_NAME_Z_A("Name: Z to A", "nameInsensitive", Sort.DESCENDING),
    SORT_BY_SKU_ASCENDING("SKU: ascending", "skuInsensitive", Sort.ASCENDING),
    SORT_BY_SKU_DESCENDING("SKU: descending", "skuInsensitive", Sort.DESCENDING),
    SORT_BY_DATE_ADDED("Date added", "createTimestamp", Sort.DESCENDING),
    SORT_BY_DATE_MODIFIED("Date modified", "updateTimestamp", Sort.DESCENDING),
}
