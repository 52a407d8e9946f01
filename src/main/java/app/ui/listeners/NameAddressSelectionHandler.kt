/*
 * Reacts to a selection according to kind. Kind 0 treats the argument as a checked widget id on
 * the name-and-address fragment. It marks the matching domain choice widgets, maps the id to a
 * presenter action, and for the custom-domain choice moves input focus onward. Any other kind
 * stores the selected String as the tracking state's pending value.
 */
package app.ui.listeners

import app.profile.NameAddressState
import app.profile.ProfileAction
import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment
import keyboard.KeyboardUtils
import ordertracking.TrackingNumberPresenter
import resources.R

class NameAddressSelectionHandler(private val kind: Int, private val receiver: Any) :
    (Any?) -> Unit {
    override fun invoke(selectedId: Any?) {
        when (kind) {
            0 -> {
                val checkedId = (selectedId as Number).toInt()
                val fragment = receiver as NameAndAddressFragment
                // Every choice widget is updated, so exactly those whose id equals checkedId end
                // up selected, and an unknown id deselects all of them.
                fragment.domainChoices?.forEach { choiceWidget ->
                    choiceWidget.isSelected = checkedId == choiceWidget.id
                }
                // Only the free and custom domain ids produce an action; any other id leaves the
                // presenter untouched.
                val action = when (checkedId) {
                    R.id.fragment_name_and_address_free_domain_choice_widget -> ProfileAction.Cleared.INSTANCE
                    R.id.fragment_name_and_address_custom_domain_choice_widget -> ProfileAction.Refreshing.INSTANCE
                    else -> null
                }
                if (action != null) {
                    fragment.presenter.onAction(action)
                }
                if (action == ProfileAction.Refreshing.INSTANCE) {
                    // With no state, nothing more happens. Otherwise, NEED_UPGRADE clicks the
                    // custom domain button instead of focusing the field and showing the keyboard.
                    val nameAddressState = fragment.state ?: return
                    if (nameAddressState.status.kind != NameAddressState.NameAddressStateKind.NEED_UPGRADE) {
                        fragment.customDomainEditText?.requestFocus()
                        KeyboardUtils.showKeyboard(fragment.customDomainEditText)
                    } else {
                        fragment.customDomainButton?.performClick()
                    }
                }
            }

            else -> {
                val presenter = receiver as TrackingNumberPresenter
                presenter.trackingState.pendingValue = selectedId as String
            }
        }
    }
}
