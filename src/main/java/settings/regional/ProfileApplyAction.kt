/*
 * Function object that renders the presenter's cached profile into the fragment, doing nothing
 * while profile is still null.
 */
package settings.regional

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment

class ProfileApplyAction(private val presenter: RegionalSettingsPresenter,
                         private val fragment: RegionalSettingsFragment) : () -> Unit {
    override fun invoke() {
        presenter.profile?.let {
            fragment.renderSettings(it)
        }
    }
}
