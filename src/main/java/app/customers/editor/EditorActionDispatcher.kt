/*
 * Chooses an action by kind. For 0 it treats the fragment as the customer editor: with edited
 * changes it launches PostSaveCoroutine in the view model scope, and otherwise it only tracks a
 * back press. Any other kind casts the fragment to the pass-code settings fragment and sets up its
 * layout.
 */
package app.customers.editor

import app.api.AnalyticsTracker
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.PostSaveCoroutine
import com.ecwid.android.passcode.view.SettingsPassCodeFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EditorActionDispatcher(
    private val kind: Int,
    private val fragment: BaseViewBindingFragmentTemplate<*>
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind does not match the fragment's actual
                // type.
                val frag = fragment as CustomerEditorFragment
                val vm = frag.viewModel
                val editState = vm.state
                if (editState.hasEditedChanges) {
                    vm.viewModelScope.launch(block = PostSaveCoroutine(vm))
                } else {
                    AnalyticsTracker.trackBackPressed()
                }
            }
            else -> {
            (fragment as SettingsPassCodeFragment).setupLayout()
            }
        }
    }
}
