/*
 * Shows or hides the given menu item; a null item is ignored.
 */
package app.orders.filter

import android.view.MenuItem

class MenuItemVisibilityAction(
    val visible: Boolean,
) : (MenuItem?) -> Unit {
    override fun invoke(item: MenuItem?) {
        item?.let {
            it.isVisible = visible
        }
    }
}
