package selection

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment

// The selection screens' presenter, as the list callbacks take it.
typealias SelectionPresenter = selector.SelectionPresenter<SingleItemSelectFragment<Any, Any>, Any>
