package keyboard

import androidx.fragment.app.Fragment

/** Hides the soft keyboard that this fragment's window shows. */
fun Fragment.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
