/*
 * Makes the view invisible when invoked, but only if hidden was false; otherwise invoking it does
 * nothing.
 */
package app.inapps

import android.view.View
import app.views.ViewUtils

internal class HideViewAction(private val view: View, private val hidden: Boolean) : () -> Unit {

    override fun invoke() {
        if (!hidden) {
            ViewUtils.setVisibility(View.INVISIBLE, view)
        }
    }
}
