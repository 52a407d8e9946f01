package app.views

import android.view.View

/** Takes [view] out of clicks for a moment, so that a quick second tap does not repeat its action. */
fun handleOneClick(view: View) {
    view.isEnabled = false
    view.postDelayed({ view.isEnabled = true }, 500L)
}
