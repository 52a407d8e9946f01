package widgets

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

/** Puts the menu on the toolbar and shows the listed items of it. */
fun Toolbar.setupToolbarMenu(@MenuRes menuRes: Int, @IdRes vararg itemIds: Int) {
    menu.clear()
    inflateMenu(menuRes)
    itemIds.forEach { id -> menu.findItem(id)?.isVisible = true }
}
