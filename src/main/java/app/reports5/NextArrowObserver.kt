/*
 * Applies one flag to one button's enabled state and one area's clickable state, picking the pair
 * by device size. On phones and small tablets it drives the previous button and the next area; on
 * larger screens it drives the opposite pair.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.transition2.DeviceUtils
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class NextArrowObserver(private val fragment: ReportsDetailPagerFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val isPhone = DeviceUtils.isPhoneOrSmallTablet(fragment.context)
        if (isPhone) {
            fragment.previousPeriodButton.setEnabled(value)
            fragment.nextPeriodArea.setClickable(value)
        } else {
            fragment.nextPeriodButton.setEnabled(value)
            fragment.previousPeriodArea.setClickable(value)
        }
    }
}
