/*
 * Runs one of two actions by type: 0 casts to BusinessInfoFragment and saves the presenter's
 * settings, and any other value only sends an analytics event.
 */
package app.profile2

import app.api.AnalyticsTracker
import com.ecwid.android.profilesettings.view.BusinessInfoFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import kotlin.jvm.internal.Lambda

class FragmentActionLambda(
    val template: BaseViewBindingFragmentTemplate<*>,
    val type: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> (template as BusinessInfoFragment).presenterHolder.saveSettings()
            else -> AnalyticsTracker.trackEvent()
        }
    }
}
