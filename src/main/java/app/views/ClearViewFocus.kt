package app.views

import android.view.View

/** Takes the input focus off [view], if it has one. */
fun clearViewFocus(view: View?) {
    view?.clearFocus()
}
