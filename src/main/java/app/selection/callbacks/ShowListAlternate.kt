/*
 * Resets the list after a search: clears the card list's search, restores the presenter's items,
 * hides the placeholder and shows the refresh layout.
 */
package app.selection.callbacks

import android.view.View
import selection.SelectionPresenter

class ShowListAlternate(private val receiver: SelectionPresenter) : () -> Unit {
    override operator fun invoke() {
        val binding = receiver.fragment
        binding.cardList!!.clearSearch()
        receiver.resetItems()
        binding.placeholder!!.setVisibility(View.GONE)
        binding.refreshLayout!!.setVisibility(View.VISIBLE)
    }
}
