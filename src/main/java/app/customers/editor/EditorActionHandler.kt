package app.customers.editor

import app.base.BaseViewModel
import app.contacts.CustomerUpdate
import app.customer5.CustomerViewModel
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorDestination
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import customers.CustomerGroup

/**
 * Kind 0 builds the initial editor state and needs a CustomerEditorViewModel owner; any other kind
 * expects a CustomerGroup value and a CustomerViewModel owner.
 */
internal class EditorActionHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // Initial editor state: edit an existing customer or create a new one
            owner as CustomerEditorViewModel
            owner.customerId?.let {
                CustomerEditorState(
                    mode = CustomerEditorDestination.Editor(customerId = it),
                    isLoading = true,
                )
            } ?: CustomerEditorState(mode = CustomerEditorDestination.Creator(isForResult = owner.isEditMode))
        }
        else -> {
            val group = value as CustomerGroup
            owner as CustomerViewModel
            val oldGroup = owner.currentCustomer()?.group
            // Only a first assignment or a different groupId is applied, logged and tracked;
            // reselecting the current group does nothing.
            if (oldGroup == null || group.groupId != oldGroup.groupId) {
                owner.logger.debug(group, "onGroupSelected({})")

                val groupId = group.groupId
                owner.applyUpdate(CustomerUpdate(groupId = groupId))
                owner.tracker.trackCustomerEdited(groupChanged = true)
            }
            Unit
        }
    }
}
