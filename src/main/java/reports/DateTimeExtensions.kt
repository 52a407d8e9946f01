package reports

import app.reports6.DateExtensionsKt
import org.joda.time.DateTime

/** The same day's last millisecond, 23:59:59.999, in the same zone. */
fun DateTime.withEndTimeOfDay(): DateTime = DateExtensionsKt.withEndTimeOfDay(this)
