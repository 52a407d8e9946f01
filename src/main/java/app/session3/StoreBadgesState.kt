/*
 * Holds the badge flags and the help counter text, and derives whether the help counter, the
 * billing badge or any badge should show.
 */
package app.session3

data class StoreBadgesState(
    val isAppVersionVisible: Boolean = false,
    val helpCenterCounter: String = "",
    val isGracePeriodVisible: Boolean = false,
    val isIxviVoVisible: Boolean = false,
) {
    val isHelpCounterVisible: Boolean = helpCenterCounter.isNotBlank()
    val isBillingBadgeVisible: Boolean = isGracePeriodVisible || isIxviVoVisible
    val hasAnyBadge: Boolean = isAppVersionVisible || isHelpCounterVisible || isBillingBadgeVisible
}
