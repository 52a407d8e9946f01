package ce

import androidx.fragment.app.Fragment

/** Takes the focus away from whichever field of the fragment's view holds it. */
object FocusHelper {

    @JvmStatic
    fun clearFocus(fragment: Fragment) {
        fragment.view?.findFocus()?.clearFocus()
    }
}
