package retrydata

import java.util.UUID

/** A failed action that the retry dialog offers to run again; it is kept and found again under its [id]. */
data class RetryData(val id: String = UUID.randomUUID().toString())
