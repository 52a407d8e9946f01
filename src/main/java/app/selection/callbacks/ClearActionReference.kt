/*
 * No-argument callback that passes the presenter fragment's searchHelper to ListUpdater.clear each
 * time it runs.
 */
package app.selection.callbacks

import app.search.ListUpdater
import selection.SelectionPresenter

class ClearActionReference(private val receiver: SelectionPresenter) : () -> Unit {
    override operator fun invoke() {
        val listener = receiver.fragment.searchHelper;
        ListUpdater.clear(listener)
    }
}
