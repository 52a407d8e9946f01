package window

import androidx.fragment.app.Fragment
import keyboard.KeyboardUtils

/** Hides the soft keyboard from the fragment's window. */
fun Fragment.hideSoftKeyboard() = KeyboardUtils.hideKeyboard(this)
