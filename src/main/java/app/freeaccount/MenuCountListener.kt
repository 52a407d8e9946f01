/*
 * Picks the fragment's toolbar menu from a count. A count above 1 with the internal flag on
 * inflates the multiple menu with a SwitchAccountMenuListener, and every other case falls back to
 * setupToolbarMenu.
 */
package app.freeaccount

import app.di10.FeatureFlags
import app.di10.MenuIds
import com.ecwid.android.ui.freeaccount.FreeAccountFragment

internal class MenuCountListener(
    private val fragment: FreeAccountFragment
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        when {
            count > 1 -> {
                if (FeatureFlags.isInternalLazy.value) {
                    fragment.toolbar?.apply {
                        // Clearing first matters because inflateMenu adds items to the existing
                        // menu, so the items would otherwise be duplicated.
                        menu.clear()
                        inflateMenu(MenuIds.menu_free_account_multiple)
                        //устанавливаем обработчик
                        setOnMenuItemClickListener(
                            SwitchAccountMenuListener(fragment)
                        )
                    }
                } else {
                    fragment.setupToolbarMenu()
                }
            }
            else -> fragment.setupToolbarMenu()
        }
    }
}
