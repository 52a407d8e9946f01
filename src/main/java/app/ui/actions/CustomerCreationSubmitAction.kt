/*
 * Callback that submits the customer creation form through the fragment's presenter, but only
 * while the fragment's add button is enabled.
 */
package app.ui.actions

import com.ecwid.android.customers.creation.view.CustomerCreationFragment

class CustomerCreationSubmitAction(
    private val fragment: CustomerCreationFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.addButton.isEnabled) {
            fragment.presenter.submitForm()
        }
    }
}
