/*
 * A callable shared by two view models and switched by kind. Kind 0 builds the initial editor
 * state from a CustomerEditorViewModel. Any other kind applies a chosen CustomerGroup to a
 * CustomerViewModel. The casts on owner and value throw ClassCastException when a kind is paired
 * with the wrong owner or argument.
 */
package app.customers.editor

import app.mvi.StateViewModel as BaseViewModel
import app.contacts.CustomerUpdate
import app.customer5.CustomerViewModel
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorDestination
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import customers.CustomerGroup

internal class EditorActionHandler(private val owner: BaseViewModel<*, *>, private val kind: Int = 0) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // Initial editor state: edit an existing customer or create a new one
            owner as CustomerEditorViewModel
            // A known customerId opens the editor in loading state with no customer yet. Otherwise
            // creator mode is used, with isEditMode passed as isForResult.
            owner.customerId?.let {
                CustomerEditorState(
                    mode = CustomerEditorDestination.Editor(customerId = it, customer = null),
                    isLoading = true,
                )
            } ?: CustomerEditorState(mode = CustomerEditorDestination.Creator(isForResult = owner.isEditMode))
        }
        else -> {
            val group = value as CustomerGroup
            owner as CustomerViewModel
            val oldGroup = owner.getCustomer()?.group
            // Choosing the current group again does nothing. The edit, logging and tracking run
            // only when there is no group yet or the id differs.
            if (oldGroup == null || group.id != oldGroup.id) {
                owner.logger.debug(group, "onGroupSelected({})")

                val groupId = group.id
                owner.onCustomerEdited(CustomerUpdate(groupId = groupId))
                owner.dialogs.trackCustomerEdited(customerGroupSelected = true)
            }
            // Unit makes this branch satisfy the Any return type.
            Unit
        }
    }
}
