/*
 * Records an edited item name by replacing the presenter's CustomItem with a copy that carries the
 * new name. It then clears any error shown on the name input widget.
 */
package app.customitem

import app.orders4.CustomItem
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import kotlin.jvm.internal.FunctionReferenceImpl

class NameInputRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String?, Any?> {

    override fun invoke(name: String?) {
        val receiver = this.receiver as CustomItemPresenter
        val customItem: CustomItem = receiver.customItem
        // The item is copied, not mutated. A null or blank name is stored as is here and is
        // swapped for a default name only on save.
        val value: CustomItem = customItem.copy(name = name)
        receiver.customItem = value
        val fragment: CustomItemFragment? = receiver.fragment
        if (fragment != null) {
            val nameInputWidget: EditTextWidget? = fragment.nameTextWidget
            if (nameInputWidget != null) {
                // Clearing here removes the empty-name error that saving may have set on this
                // widget, as soon as the user types.
                nameInputWidget.setError(null as String?)
            }
        }
    }
}
