package toolbars

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

/** Puts the menu [menuRes] on [toolbar] unless the toolbar already shows its item [itemId]. */
fun setupToolbarMenu(toolbar: Toolbar, @MenuRes menuRes: Int, @IdRes itemId: Int) {
    if (toolbar.menu.findItem(itemId) == null) {
        toolbar.inflateMenu(menuRes)
    }
}
