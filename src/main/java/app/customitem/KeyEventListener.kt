/*
 * Closes the keyboard on any key event, ignoring both the key code and the event.
 */
package app.customitem

import android.view.KeyEvent
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment

class KeyEventListener(private val fragment: CustomItemFragment) : Function2<Int, KeyEvent?, Unit> {

    override fun invoke(keyCode: Int, event: KeyEvent?) {
        // This goes through the presenter's current fragment, so nothing happens once the
        // presenter has no fragment.
        val currentFragment = fragment.presenter.fragment
        if (currentFragment != null) {
            currentFragment.closeKeyboard()
        }
    }
}
