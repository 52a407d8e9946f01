/*
 * Forwards an edited Location to the view model's updateField, passing ShippingAddressFieldLambda
 * and SetLocationLambda in the same slots the other handlers use.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class EditorLocationHandlerRef(private val owner: CustomerEditorViewModel) : (Location) -> Unit {
    override fun invoke(p01: Location) {
        owner.updateField(p01, ShippingAddressFieldLambda, SetLocationLambda)
    }
}
