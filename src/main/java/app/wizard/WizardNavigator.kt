package app.wizard

import androidx.fragment.app.FragmentActivity

/**
 * What a setup wizard's page hands on to its handler: the page's attaching and detaching, and the user's taps
 * (a link, the page's action, opening shipping) and the wizard's step changes. A handler overrides what it needs;
 * the rest does nothing.
 */
interface WizardNavigator {

    fun onAttach() {}

    fun onDetach() {}

    fun onStepChanged(host: FragmentActivity, wizardType: String) {}

    fun onShippingOpened(host: FragmentActivity) {}

    fun onLinkClick(host: FragmentActivity, link: String) {}

    fun onActionClick(host: FragmentActivity) {}

    fun onDismissed() {}
}
