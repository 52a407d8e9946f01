package app.views

import android.view.View

/** Sets the view's visibility (VISIBLE, INVISIBLE or GONE). */
fun View.updateVisibility(visibility: Int) {
    this.visibility = visibility
}
