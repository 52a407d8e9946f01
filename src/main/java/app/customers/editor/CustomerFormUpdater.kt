/*
 * State reducer that copies the previous editor state and sets hasEditedChanges from
 * countryRegistry.isModified() at the moment it runs; all other fields carry over.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class CustomerFormUpdater(private val vm: CustomerEditorViewModel) : ((CustomerEditorState) -> CustomerEditorState) {
    override fun invoke(prevState: CustomerEditorState): CustomerEditorState {
        return prevState.copy(hasEditedChanges = vm.countryRegistry.isModified())
    }
}
