/*
 * Attaches a help click listener to a menu item's action view.
 */
package app.dashboard.today

import android.view.MenuItem
import com.ecwid.android.helpcenter.HelpCenterMenuButton
import com.ecwid.android.ui.dashboard.today.TodayFragment

class HelpMenuSetup(
    private val fragment: TodayFragment
) : (MenuItem?) -> Unit {
    override fun invoke(item: MenuItem?) {
        // Returns without effect when the item or its action view is null.
        val view = item?.actionView ?: return

        // Throws ClassCastException if the action view is not a HelpCenterMenuButton.
        val button = view as HelpCenterMenuButton

        button.setOnClickListener(HelpClickListener(fragment))
    }
}
