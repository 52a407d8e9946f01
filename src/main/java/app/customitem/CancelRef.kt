/*
 * Cancels the custom item editor for a bound CustomItemPresenter. It finishes the presenter's
 * result handler with "cancel", closes the editor when a fragment is attached, then records a
 * dismiss event.
 */
package app.customitem

import app.api.AnalyticsTracker
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        // The cast throws ClassCastException unless the bound receiver is a CustomItemPresenter.
        val receiver = this.receiver as CustomItemPresenter
        receiver.resultHandler.finish("cancel")
        val fragment: CustomItemFragment? = receiver.fragment
        if (fragment != null) {
            fragment.closeEditor()
        }
        AnalyticsTracker.instance.trackDismiss()
    }
}
