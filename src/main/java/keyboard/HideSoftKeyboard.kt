package keyboard

import androidx.fragment.app.Fragment

/** Hides the soft keyboard from the fragment's window. */
fun hideSoftKeyboard(fragment: Fragment) = KeyboardUtils.hideKeyboard(fragment)
