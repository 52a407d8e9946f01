package app.billing

/**
 * name and description hold Int identifiers, not text; description may be absent.
 */
data class PlanFeature(
    val name: Int,
    @JvmField val description: Int? = null,

    val isLowerTiersSummary: Boolean = false
) {
    /** [name] under the name that the plan list reads it by. */
    @JvmField
    val title: Int = name
}
