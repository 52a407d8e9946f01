package app.core2

import android.view.View

/** Check if the given [view] matches the one in a [KeyboardVisibility.KeyboardFlow] */
internal class ViewMatcher(private val view: View) : (KeyboardVisibility.KeyboardFlow) -> Boolean {
    override fun invoke(entry: KeyboardVisibility.KeyboardFlow): Boolean {
        // View does not override equals, so this compares identity.
        return entry.view == view
    }
}
