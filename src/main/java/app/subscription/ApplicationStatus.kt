/*
 * Bundles a subscription period with its state, defaulting to epoch dates and UNDEFINED.
 */
package app.subscription

import java.util.Date

data class ApplicationStatus(
    val startDate: Date = Date(0L),
    val expirationDate: Date = Date(0L),
    val status: ApplicationState = ApplicationState.UNDEFINED
)
