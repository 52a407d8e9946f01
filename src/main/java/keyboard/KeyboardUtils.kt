package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows and hides the soft keyboard. A fragment or an activity is handed on to
 * app.ui.window.KeyboardUtils; a view uses its own window token. A null view does nothing.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        app.ui.window.KeyboardUtils.hideKeyboard(fragment)
    }

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity) {
        app.ui.window.KeyboardUtils.hideKeyboard(activity)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        inputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The input method attaches to the focused view, so callers focus the view first. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hide(fragment: Fragment) = hideKeyboard(fragment)

    @JvmStatic
    fun hide(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun show(view: View?) = showKeyboard(view)

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
