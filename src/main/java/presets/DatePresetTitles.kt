/*
 * Maps each DatePreset to the string resource of its dashboard label. The when is used as a value
 * and has no else branch, so every preset must be listed for it to compile. CUSTOM uses a reports
 * string.
 */
package presets

import androidx.annotation.StringRes
import app.reports3.DatePreset
import com.ionos.ecommerce.R

/** The name that the dashboard shows for a period preset. */
@StringRes
fun DatePreset.toTextResId(): Int = when (this) {
    DatePreset.TODAY -> R.string.dashboard_period_today
    DatePreset.THIS_WEEK -> R.string.dashboard_period_this_week
    DatePreset.THIS_MONTH -> R.string.dashboard_period_this_month
    DatePreset.THIS_YEAR -> R.string.dashboard_period_this_year
    DatePreset.LAST_SEVEN_DAYS -> R.string.dashboard_period_last_seven_days
    DatePreset.LAST_THIRTY_DAYS -> R.string.dashboard_period_last_thirty_days
    DatePreset.CUSTOM -> R.string.Reports_Common_Period_Custom
}
