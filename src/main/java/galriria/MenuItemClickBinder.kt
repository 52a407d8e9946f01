/*
 * Attaches a MenuButtonClickListener for the fragment to a menu item's action view. A null item or
 * action view is skipped; a view that is not a MenuButton throws.
 */
package galriria

import android.view.MenuItem
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.ecwid.android.uikit.widgets.menu.MenuButton

internal class MenuItemClickBinder(private val fragment: OrderEditorFragment) : Function1<MenuItem?, Unit> {
    override fun invoke(menuItem: MenuItem?) {
        menuItem?.actionView?.let { button -> (button as MenuButton).setOnClickListener(MenuButtonClickListener(fragment)) }
    }
}
