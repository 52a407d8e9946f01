/*
 * Filters the presenter's items by the query, submits the matches to the fragment, and toggles
 * visibility: an empty result shows the placeholder and hides the refresh layout, and any match
 * does the reverse.
 */
package app.selection.callbacks

import android.view.View
import selection.SelectionPresenter

class SearchResultsHandler(private val receiver: SelectionPresenter) : (String) -> Unit {
    override operator fun invoke(query: String) {
        val presenter = receiver.getSearchFilter()
        val matches = presenter.filter(query)
        val binding = receiver.fragment
        binding.submitItems(matches)
        val isEmpty = matches.isEmpty()
        // Both views must be present; if either is null, the !! throws NullPointerException.
        if (isEmpty) {
            val placeholder = binding.placeholder
            placeholder!!.setVisibility(View.VISIBLE)
            val refreshLayout = binding.refreshLayout;
            refreshLayout!!.setVisibility(View.GONE)

        } else {
            val placeholder = binding.placeholder;
            placeholder!!.setVisibility(View.GONE)
            val refreshLayout = binding.refreshLayout;
            refreshLayout!!.setVisibility(View.VISIBLE)
        }
    }
}
