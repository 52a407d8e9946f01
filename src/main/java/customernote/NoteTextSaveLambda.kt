/*
 * Saves the CustomerNoteFragment's edited note through its view model. It does nothing while the
 * state is loading, and it launches SaveNoteCoroutine only when the text differs from the stored
 * note.
 */
package customernote

import androidx.lifecycle.viewModelScope
import com.ecwid.android.features.customers.details.impl.note.CustomerNoteFragment
import com.ecwid.android.features.customers.details.impl.note.SaveNoteCoroutine
import kotlinx.coroutines.launch

class NoteTextSaveLambda(fragment: CustomerNoteFragment) : () -> Unit {
  private val fragment = fragment

  override fun invoke() {
    val viewModel = fragment.viewModel
    // A missing edit field or missing text is read as an empty string.
    var currentNoteText = fragment.noteEditText?.text?.toString() ?: ""
    if (viewModel.state.isLoading) {
      return
    }

    // A null stored note compares as empty, so an empty field with no stored note starts no save.
    if (currentNoteText != viewModel.note.orEmpty()) {
      viewModel.updateState(NoteStateDefaultLambda.INSTANCE)
      viewModel.viewModelScope.launch(block = SaveNoteCoroutine(currentNoteText, viewModel))
    } else if (!viewModel.state.isLoading) {
      // Note text is unchanged, nothing to save
      viewModel.metadata.track()
    }
  }
}
