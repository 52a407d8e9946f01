package app.dashboard

import android.view.MenuItem
import androidx.appcompat.widget.k0_2

class MenuItemClickAdapter(private val callback: () -> Unit) :
    k0_2.a_2 {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        callback()
        // Returning true marks the click as consumed by the callback.
        return true
    }
}
