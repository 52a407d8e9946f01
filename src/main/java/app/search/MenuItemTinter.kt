package app.search

import android.view.MenuItem
import app.menus.setTitleColor

/** Tints popup menu items' titles. */
object MenuItemTinter {
    /** Colours [item]'s title with the colour resource [colorRes]. */
    @JvmStatic
    fun tint(colorRes: Int, item: MenuItem) = setTitleColor(colorRes, item)
}
