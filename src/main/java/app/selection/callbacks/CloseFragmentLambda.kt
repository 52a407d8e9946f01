/*
 * No-argument callback that closes the search controller obtained from the given
 * SingleItemSelectFragment each time it runs.
 */
package app.selection.callbacks

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment

class CloseFragmentLambda(private val fragment: SingleItemSelectFragment<Any, Any>) : () -> Unit {
    override operator fun invoke() {
        val controller = fragment.getSearchController()
        controller.close()
    }
}
