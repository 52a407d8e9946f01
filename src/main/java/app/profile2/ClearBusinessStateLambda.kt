package app.profile2

import app.profile3.AccountSettingsManager
import com.ecwid.android.profilesettings.view.BusinessInfoFragment
import kotlin.jvm.internal.Lambda

class ClearBusinessStateLambda(
    val fragment: BusinessInfoFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenterHolder
        // With no attached view, closing the editor is skipped, but the flag still clears and the settings are
        // reapplied.
        presenter.view?.closeEditor()
        presenter.pendingSave = false
        presenter.applySettingsToView(AccountSettingsManager.currentSettings)
    }
}
