package app.core2

import android.view.View

/** Removes the entries of the given view from internal storage */
internal class RemoveViewEntry(private val view: View) : () -> Unit {
    override fun invoke() {
        // Removes every entry matching the view, duplicates included.
        KeyboardVisibility.flows.removeAll(
            ViewMatcher(view)
        )
    }
}
