package app.wizard.steps

import app.strings.StringResources
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment

/**
 * What a wizard page shows for its step: the texts of its title, description and buttons, and the page that its web
 * view loads (the storefront unless given), or a static image in place of the web view where [imageOnly] is set.
 * [alternateSecondButtonTextRes] names the second button on the wizard's last page; [showsAlternateButtons] shows the
 * accent buttons in place of the plain ones.
 */
data class WizardStepConfig(
    val titleRes: Int,
    val descriptionRes: Int,
    val firstButtonTextRes: Int?,
    val secondButtonTextRes: Int,
    val alternateSecondButtonTextRes: Int = StringResources.wizard_button_done,
    val showsAlternateButtons: Boolean = false,
    val webUrl: String = WizardPageFragment.defaultWebUrl(),
    val imageOnly: Boolean = false
)
