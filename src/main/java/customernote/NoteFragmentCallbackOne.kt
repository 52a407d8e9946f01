/*
 * Callback that calls setupLayout on the CustomerNoteFragment it captured at construction.
 */
package customernote

import com.ecwid.android.features.customers.details.impl.note.CustomerNoteFragment

internal class NoteFragmentCallbackOne(fragment: CustomerNoteFragment) : () -> Unit {
private val fragment = fragment
override fun invoke() {
fragment.setupLayout()
}
}
