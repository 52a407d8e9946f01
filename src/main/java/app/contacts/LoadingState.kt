package app.contacts

/**
 * How the customer list is sorted: by which field and in which direction. The list starts, and starts again after a
 * reset, with DEFAULT (IDLE and INITIAL name the same value).
 */
data class LoadingState(
    val sortField: SortField,
    val ascending: Boolean,
) {
    val field: SortField
        get() = sortField

    enum class SortField {
        NAME, TOTAL, ORDERS_COUNT, LAST_ORDER, FIRST_ORDER;

        /** Names read from A to Z; totals, counts and dates from the highest or latest. */
        fun isAscendingByDefault(): Boolean = this == NAME
    }

    companion object {
        @JvmField
        val DEFAULT = LoadingState(SortField.NAME, SortField.NAME.isAscendingByDefault())

        @JvmField
        val IDLE = DEFAULT

        @JvmField
        val INITIAL = DEFAULT
    }
}

/** The sort field under the name the customer list's page query uses. */
typealias CustomerSortField = LoadingState.SortField
