package app.search

import android.view.View

/** Gives [view] the focus again once the pass that posted this has run. */
class FocusRequest(private val view: View) : Runnable {
    override fun run() {
        view.requestFocus()
    }
}
