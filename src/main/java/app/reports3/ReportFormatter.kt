/*
 * Formats report metrics as display text: growth with a sign, compact numbers, counts, percents
 * and session durations. Growth and percent values go through the injected PercentFormatter using
 * their absolute value, so the sign is handled apart from the number. Null input gives a zero or
 * empty result rather than failing.
 */
package app.reports3

import app.format.FormatterRegistry
import app.format.PercentFormatter
import app.format3.ShortNumberFormatter
import app.transition2.ResourceResolver
import injection.injectLazy
import localization.StringResources
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds

class ReportFormatter(private val formatter: PercentFormatter, private val textFormatter: ShortNumberFormatter) {

    /**
     * The resolver is fetched lazily, on the first duration format.
     */
    private val translations = injectLazy(ResourceResolver::class.java)

    init {
        // Touches the shared formatter registry so it is initialized along with this class
        FormatterRegistry.INSTANCE
    }

    /**
     * Null growth gives null. Otherwise the sign is chosen first and the magnitude is formatted
     * separately. For example, -3 gives "-" plus the formatted 3. NaN matches neither test and is
     * marked MINUS.
     */
    fun toGrowth(growth: Float?): ReportDetailsGrowth? {
        return when {
            growth != null -> {
                val diffSign = when {
                    growth > 0 -> GrowthSign.PLUS
                    growth == 0f -> GrowthSign.OTHER
                    else -> GrowthSign.MINUS
                }
                val diffString = formatter.apply(abs(growth))
                // Zero growth keeps the OTHER sign but gets an empty value, not a formatted zero.
                ReportDetailsGrowth(value = if (growth == 0f) "" else diffSign.textSign + diffString, sign = diffSign)
            }

            else -> null
        }
    }

    fun formatDecimal(value: Float?): String {
        return textFormatter.formatCompact(value ?: 0f)
    }

    /**
     * Fractions are truncated and negatives clamped to 0. For example, 3725.9 becomes 3725 s,
     * which is 1 h 2 min 5 s and uses the hours string. 125 gives 2 min 5 s without hours.
     */
    fun formatSessionDuration(durationInSeconds: Float?): String {
        return when {
            durationInSeconds != null && durationInSeconds != 0f -> {
                val totalSeconds = durationInSeconds.toInt().coerceAtLeast(0)
                val duration = totalSeconds.seconds
                val totalHours = duration.inWholeHours
                val totalMinutes = (duration.inWholeMinutes % 60).toInt()
                val totalSecondsPart = (duration.inWholeSeconds % 60).toInt()

                // Minutes and seconds are already reduced mod 60, so only the hours decide which
                // template is used.
                if (totalHours == 0L) {
                    translations.value.getStringWithArgs(
                        StringResources.Reports_Visits_Table_AverageSession_DurationCount_MinutesAndSeconds,
                        Pair("MinutesCount", totalMinutes),
                        Pair("SecondsCount", totalSecondsPart)
                    )
                } else {
                    val hoursText = translations.value.getStringWithArgs(
                        StringResources.Reports_Visits_Table_AverageSession_DurationCount_WithHours,
                        Pair("HoursCount", totalHours),
                        Pair("MinutesCount", totalMinutes),
                        Pair("SecondsCount", totalSecondsPart)
                    )
                    hoursText
                }
            }

            else -> {
                translations.value.getStringWithArgs(
                    StringResources.Reports_Visits_Table_AverageSession_DurationCount_MinutesAndSeconds,
                    Pair("MinutesCount", 0),
                    Pair("SecondsCount", 0)
                )
            }
        }
    }

    /**
     * Null gives "". Otherwise the absolute value is formatted and a trailing "%" is removed if
     * present.
     */
    fun formatPercent(value: Float?): String =
        value?.let { percent -> formatter.apply(abs(percent)).removeSuffix("%") }.orEmpty()

    fun formatCount(value: Float?): String = FormatterRegistry.integerFormatter.apply(value ?: 0)

    fun formatAbsolute(value: Float?): String = formatter.apply(abs(value ?: 0f))
}
