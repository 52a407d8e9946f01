/*
 * Maps an item to its caption by delegating to the fragment's getItemCaption; the result may be
 * null.
 */
package app.selection.callbacks

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment

class ItemSelectHandler(private val receiver: SingleItemSelectFragment<Any, Any>) :
    (Any) -> Any? {
    override operator fun invoke(item: Any): Any? {
        return receiver.getItemCaption(item)
    }
}
