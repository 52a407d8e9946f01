package ordereditoractions

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

/** What a tap in the order editor hands to its store. */
object OrderEditorActions {

    /** A tap on the order's items section. */
    @JvmStatic
    fun onItemsClick(fragment: OrderEditorFragment) = fragment.actionDispatcher.onAction(CheckoutEvent.ItemsSectionClicked)
}
