package androidx.media3.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The posted task that shows the soft keyboard for [view], with the given InputMethodManager show flags. */
class t_2(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, flags)
    }
}
