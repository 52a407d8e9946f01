/*
 * Mirrors NextArrowObserver with the pairs swapped. On phones and small tablets the flag drives
 * the next button and the previous area; on larger screens it drives the previous button and the
 * next area.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.transition2.DeviceUtils
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class PreviousArrowObserver(private val fragment: ReportsDetailPagerFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val isPhone = DeviceUtils.isPhoneOrSmallTablet(fragment.context)
        if (isPhone) {
            fragment.nextPeriodButton.setEnabled(value)
            fragment.previousPeriodArea.setClickable(value)
        } else {
            fragment.previousPeriodButton.setEnabled(value)
            fragment.nextPeriodArea.setClickable(value)
        }
    }
}
