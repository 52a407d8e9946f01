/*
 * Forwards each invocation to onSubmit on the fragment's view model, looked up at call time.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment

class EditorSubmitAction(
    private val fragment: CustomerEditorFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onSubmit()
    }
}
