/*
 * Runs one of two actions chosen by mode. A mode of 0 treats the bound receiver as a CartPresenter
 * and adds an item. Any other value treats it as a CustomerEditorViewModel and deletes the
 * customer being edited.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.customers.editor.CustomerEditorEvent
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorDestination
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ModeFunctionRefDelete(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        when (mode) {
            0 -> (receiver as CartPresenter).onAddItem()
            else -> {
                // Deletion goes ahead only when the state mode is an Editor destination. For any
                // other mode nothing happens, not even the confirm event.
                val viewModel = receiver as CustomerEditorViewModel
                (viewModel.state.mode as? CustomerEditorDestination.Editor)?.let { destination ->
                    val customerId = destination.customerId
                    viewModel.emitEvent(CustomerEditorEvent.ShowConfirmDelete)
                    // The confirm event is emitted first. deleteCustomer then runs asynchronously
                    // in viewModelScope, so it is tied to the view model's lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteCustomer(customerId)
                    }
                }
            }
        }
    }
}
