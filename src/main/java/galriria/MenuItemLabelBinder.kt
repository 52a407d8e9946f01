/*
 * Sets a menu item's MenuButton text and enables it from isCreateSaveButtonEnabled. Nothing
 * happens for a null item or action view.
 */
package galriria

import android.view.MenuItem
import com.ecwid.android.uikit.widgets.menu.MenuButton
import order.editor.ViewState

internal class MenuItemLabelBinder(private val text: CharSequence, private val uiState: ViewState) : Function1<MenuItem?, Unit> {
    override fun invoke(menuItem: MenuItem?) {
        menuItem?.actionView?.let { button ->
            (button as MenuButton).let {
                it.text = text
                it.isEnabled = uiState.isCreateSaveButtonEnabled
            }
        }
    }
}
