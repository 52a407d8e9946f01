/*
 * Item callback that ignores both its argument and the stored fragment and always returns null.
 */
package app.selection.callbacks

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment

class NoOpFunction(private val receiver: SingleItemSelectFragment<Any, Any>) : (Any) -> Any? {
    override operator fun invoke(item: Any): Any? {
        return null
    }
}
