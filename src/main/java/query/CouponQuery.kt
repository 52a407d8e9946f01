package query

/**
 * The search of a paged list: the typed [text] and whether a sync had started when it was made.
 * Two searches are equal when both values are.
 */
data class CouponQuery(
    @JvmField val text: String,
    @JvmField val syncStarted: Boolean,
)
