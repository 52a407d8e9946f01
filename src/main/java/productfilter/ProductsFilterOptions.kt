package productfilter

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

/** The products filter's sort order; [value] is the dropdown title. */
enum class SortOrderOption(val value: String) {
    SORT_BY_NAME_A_Z("Name: A to Z"),
    SORT_BY_NAME_Z_A("Name: Z to A"),
    SORT_BY_SKU_ASCENDING("SKU: ascending"),
    SORT_BY_SKU_DESCENDING("SKU: descending"),
    SORT_BY_DATE_ADDED("Date added"),
    SORT_BY_DATE_MODIFIED("Date modified"),
}
