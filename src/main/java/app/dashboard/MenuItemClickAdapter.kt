/*
 * Adapts a no-argument callback to a popup menu click listener and runs it for every item clicked.
 */
package app.dashboard

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

class MenuItemClickAdapter(private val callback: () -> Unit) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        callback()
        // Returning true marks every click as handled.
        return true
    }
}
