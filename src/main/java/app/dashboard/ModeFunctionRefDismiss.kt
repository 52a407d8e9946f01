/*
 * Dispatches on mode. A mode of 0 saves through a CartPresenter receiver; any other value records
 * a dismiss event through the router tracker of a CustomerEditorViewModel receiver.
 */
package app.dashboard

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ModeFunctionRefDismiss(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        when (this.mode) {
            // The mode must match the type of the bound receiver, or the cast throws
            // ClassCastException.
            0 -> (this.receiver as CartPresenter).onSave()
            else -> {
                (this.receiver as CustomerEditorViewModel).router.tracker.trackDismiss()
            }
        }
    }
}
