/*
 * While the owner is at least STARTED, this listens for contact types picked in the field selector
 * and adds a blank contact of that type to the customer being edited. Each pick rebuilds the
 * sorted contact list, writes it back through the editor view model, and then posts a command to
 * focus that contact type.
 */
package app.customers.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.analytics4.EntryComparator
import app.analytics4.ContactSorting
import app.contacts.CustomerUpdate
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect
import contacts.ContactFieldSelectorViewModel

class CustomerEditorCollector(
    private val owner: LifecycleOwner,
    private val viewModel: ContactFieldSelectorViewModel,
    private val editorViewModel: CustomerEditorViewModel,
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, and only
        // returns once the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A null contacts list counts as empty, so the first pick yields a one-entry list.
            viewModel.flow.collect { type ->
                val current = editorViewModel.state
                    .editedCustomer.contacts
                // Append an empty entry of the chosen type and keep the list ordered
                val updated = (current.orEmpty() +
                        CustomerUpdate.ContactEntry(
                            kind = type,
                            value = "",
                            id = null,
                        )
                        ).sortedWith(EntryComparator<CustomerUpdate.ContactEntry>(ContactSorting.TypeComparator()))
                editorViewModel.updateField(updated,
                    ExtractFieldLambda,
                    SetItemsUpdate)
                editorViewModel.postCommand(
                    EditorEffect.SetFocusToContact(type)
                )
            }
        }
    }
}
