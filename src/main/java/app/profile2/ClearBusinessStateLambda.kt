package app.profile2

import app.profile3.AccountSettingsManager
import com.ecwid.android.profilesettings.view.BusinessInfoFragment
import kotlin.jvm.internal.Lambda

class ClearBusinessStateLambda(
    val fragment: BusinessInfoFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenterHolder
        // With no attached view, onSave is skipped, but the flag still clears and the settings are
        // reapplied.
        presenter.view?.onSave()
        presenter.pendingSave = false
        presenter.applySettingsToView(AccountSettingsManager.currentSettings)
    }
}
