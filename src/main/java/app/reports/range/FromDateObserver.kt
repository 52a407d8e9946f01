/*
 * Writes each emitted start-date text into the fragment's from-date block, with null as the second
 * argument.
 */
package app.reports.range

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment

class FromDateObserver(
    private val fragment: TimeRangeSelectionFragment,
) : Observer<String> {
    override fun onChanged(text: String) {
        fragment.fromDateBlock.setValueText(text, null)
    }
}
