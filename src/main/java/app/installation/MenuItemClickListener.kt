package app.installation

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.inapps.PaymentErrorAction
import com.ecwid.android.features.inapps.impl.main.InAppsFragment

/** The in-app purchase screen's toolbar menu: its one item, get help, opens the billing help center. */
class MenuItemClickListener(private val fragment: InAppsFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.viewModel.onPurchaseAction(fragment.requireActivity(), PaymentErrorAction.OPEN_SUPPORT)
        return true
    }
}
