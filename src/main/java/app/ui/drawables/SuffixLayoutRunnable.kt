package app.ui.drawables

import com.ecwid.android.uikit.widgets.SuffixedEditText

/** Lays the suffixed field out again once its new suffix text is set. */
class SuffixLayoutRunnable(private val field: SuffixedEditText) : Runnable {
    override fun run() {
        field.requestLayout()
    }
}
