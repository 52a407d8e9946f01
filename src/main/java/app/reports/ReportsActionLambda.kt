package app.reports

import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment

/** The order picker's search icon (kind 1): opens the search toolbar with the keyboard. */
class ReportsActionLambda(private val fragment: OrderSelectFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) fragment.cardListWidget.showSearchToolbar()
    }
}
