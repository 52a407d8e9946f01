package reports3

import java.util.Date
import java.sql.Timestamp

data class ReportsCustomPeriodUiData(
    val dateTimestamp: Timestamp = Timestamp(Date().time),
    val text: String = "",
    val hasError: Boolean = false
)
