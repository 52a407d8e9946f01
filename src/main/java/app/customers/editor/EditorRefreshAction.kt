/*
 * Calls onSubmit on the editor view model, reading the fragment's viewModel each time it runs.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment

class EditorRefreshAction(
    private val fragment: CustomerEditorFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onSubmit()
    }
}
