/*
 * Holds a custom period's timestamp, text and error flag; the timestamp defaults to the creation
 * time.
 */
package reports3

import java.util.Date

data class ReportsCustomPeriodUiData(
    val dateTimestamp: Long = Date().time,
    val text: String = "",
    val hasError: Boolean = false
)
