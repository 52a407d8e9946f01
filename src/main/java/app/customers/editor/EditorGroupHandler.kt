/*
 * Passes a chosen CustomerGroup to the view model's updateField, paired with the reader and copier
 * for UiCustomer's group field.
 */
package app.customers.editor

import customers.CustomerGroup
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class EditorGroupHandler(private val vm: CustomerEditorViewModel) : (CustomerGroup) -> Unit {
    override fun invoke(group: CustomerGroup) {
        vm.updateField(group, CustomerRecordFieldGetter, CustomerRecordGroupUpdater)
    }
}
