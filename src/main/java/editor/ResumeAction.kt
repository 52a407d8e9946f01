package editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

/**
 * Run on every return to the customer editor: the private note field follows the plan again, so a merchant who
 * upgraded from the notes' upgrade offer can write the note at once.
 */
class ResumeAction(private val viewModel: CustomerEditorViewModel) : (CustomerEditorState) -> CustomerEditorState {
    override fun invoke(state: CustomerEditorState): CustomerEditorState =
        state.copy(isNotesFeatureAvailable = viewModel.countryRegistry.privateAdminNotes.get())
}
