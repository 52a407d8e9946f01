/*
 * A two-argument callback whose behaviour is picked by kind. Kind 0 handles editor actions: on the
 * done action it closes the editor, clears the presenter's updating flag and submits any changed
 * values, always returning Unit. Other kinds return the contact id when ContactsUpdater reports it
 * selected for the receiver, else null.
 */
package app.productdetails.relatedcategory

import android.view.KeyEvent
import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment
import contacts.ContactsSelector
import contacts.ContactsUpdater
import trialdates.OnTrialDateError

class EditorActionListener(
    private val receiver: Any,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val actionId = p1 as Int?
                val keyEvent = p2 as KeyEvent?
                // 6 is the IME "done" action
                if (actionId != null && actionId == 6) {
                    val presenter = (receiver as RelatedCategoryFragment).presenter
                    presenter.fragment?.finishEditing()
                    presenter.updating = false
                    presenter.submitIfChanged()
                }
                return Unit
            }
            else -> {
                val event = p1 as OnTrialDateError?
                val contactId = (p2 as Number).toLong()
                val selector = receiver as ContactsSelector
                contactId.takeIf { ContactsUpdater.isSelected(selector, it) }
            }
        }
    }
}
