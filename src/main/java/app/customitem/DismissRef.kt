/*
 * Dismisses the custom item editor in the same way as the cancel path. The difference is that it
 * clears the presenter's result handler instead of finishing it with an outcome, then closes the
 * editor and records a dismiss event.
 */
package app.customitem

import app.api.AnalyticsTracker
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        val receiver = this.receiver as CustomItemPresenter
        receiver.resultHandler.clear()
        // The fragment may be detached; closing is then skipped, but the dismiss event is still
        // recorded.
        val fragment: CustomItemFragment? = receiver.fragment
        if (fragment != null) {
            fragment.closeEditor()
        }
        AnalyticsTracker.instance.trackDismiss()
    }
}
