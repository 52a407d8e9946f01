/*
 * Keeps the date range the user is editing in selectedRange and turns its two ends into start and
 * end labels, after shifting each date from the configured zone into device time. updateStartDate
 * reads the first tracked date on the IO dispatcher and applies the clamped start on the main
 * thread, while updateEndDate clamps the end on the caller's thread. Both then call refreshLabels.
 * Observers see results only through the LiveData fields, which StartDateUpdate and EndDateUpdate
 * also fill using this object's repository and toLocalTime.
 */
package app.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.datefilter.TimeRange
import app.datefilter.DateEssential as ZoneConfig
import app.reports.timerange.ReportsViewModel as SettingsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTimeZone
import reports.format.DateFormatter
import reports.format.OrderDatesRepository

class DateRangeViewModel(
    val repository: OrderDatesRepository,
    val settings: SettingsProvider,
    val formatter: DateFormatter,
    val zoneConfig: ZoneConfig
) : ViewModel() {
    /**
     * Filled by StartDateUpdate with a CUSTOM range running from the first tracked date to the end
     * of today.
     */
    val customRangeData = MutableLiveData<TimeRange>()
    /**
     * Filled by EndDateUpdate with the same kind of range as customRangeData.
     */
    val rangeData = MutableLiveData<TimeRange>()
    /**
     * The range that refreshLabels formats; while it is null, both update methods and
     * refreshLabels change nothing.
     */
    var selectedRange: TimeRange? = null
    var draftRange: TimeRange? = null
    val startLabel = MutableLiveData<String>()
    val endLabel = MutableLiveData<String>()
    val errorData = MutableLiveData<Result2.Failure>()

    // Shifts the date by the difference between the configured zone's offset and the device zone's offset.
    fun toLocalTime(utcTime: Date): Date {
        val utcTimeZone = DateTimeZone.forTimeZone(zoneConfig.timeZone)
        val appTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault())
        // Both offsets are read at utcTime, so each date passed in is shifted by the offsets in
        // force at that date.
        val utcOffset = utcTimeZone.getOffset(utcTime.time)
        val appOffset = appTimeZone.getOffset(utcTime.time)
        // Example: a configured offset of 10,800,000 ms (+3 h) and a device offset of 3,600,000 ms
        // (+1 h) add 7,200,000 ms, so 12:00 becomes 14:00.
        val localizedCreated = utcTime.time + (utcOffset - appOffset).toLong()
        return Date(localizedCreated)
    }

    // Keeps the start not after the end, then posts the formatted labels.
    fun refreshLabels(isEndDate: Boolean) {
        selectedRange?.let { range ->
            val start = range.fromDate
            val end = range.toDate
            // The end that was just edited wins: with start day 10 and end day 5, an end edit
            // gives day 5 to day 5, and a start edit gives day 10 to day 10.
            if (start.after(end)) {
                selectedRange = if (isEndDate) {
                    range.copy(fromDate = end)
                } else {
                    range.copy(toDate = start)
                }
            }
        }
        // Reads selectedRange again so the labels use the repaired range, not the one captured
        // above.
        selectedRange?.let { range ->
            val startDate = toLocalTime(range.fromDate)
            startLabel.postValue(formatter.formatDateOrDay(startDate))
            val endDate = toLocalTime(range.toDate)
            endLabel.postValue(formatter.formatDateOrDay(endDate))
        }
    }
    fun updateStartDate(date: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on IO; a non-success result is cast to Failure and posted
            // to errorData, and the range is left unchanged.
            when (val result = repository.getFirstTrackedDate()) {
                is Result2.Success -> {
                    val minimum = result.value
                    // Switches back to Main so selectedRange is changed on the same thread as
                    // updateEndDate; the start is never earlier than the first tracked date.
                    withContext(Dispatchers.Main) {
                        selectedRange = selectedRange?.copy(
                            fromDate = minimum.coerceAtLeast(date)
                        )
                        refreshLabels(isEndDate = false)
                    }
                }
                else -> errorData.postValue(result as Result2.Failure)
            }
        }
    }
    fun updateEndDate(date: Date) {
        selectedRange?.let { range ->
            val now = repository.endOfToday()
            selectedRange = range.copy(
                toDate = now.coerceAtMost(date)
            )
            refreshLabels(isEndDate = true)
        }
    }
}
