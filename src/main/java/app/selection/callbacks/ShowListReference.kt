/*
 * Performs the same steps as ShowListAlternate: clears the card list's search, resets the
 * presenter's items, then hides the placeholder and shows the refresh layout. Any null view
 * throws.
 */
package app.selection.callbacks

import android.view.View
import selection.SelectionPresenter

class ShowListReference(private val receiver: SelectionPresenter) : () -> Unit {
    override operator fun invoke() {
        val binding = receiver.fragment;
        val cardList = binding.cardList;
        cardList!!.clearSearch()
        receiver.resetItems()
        val placeholder = binding.placeholder;
        placeholder!!.setVisibility(View.GONE)
        val refreshLayout = binding.refreshLayout;
        refreshLayout!!.setVisibility(View.VISIBLE)
    }

}
