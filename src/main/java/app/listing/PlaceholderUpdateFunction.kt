package app.listing

import app.transition2.TransitionUtils
import app.views.ViewUtils

class PlaceholderUpdateFunction(
    private val controller: ProductsSortController,
) : Function0<Unit> {

    override fun invoke() {
        // Show the search placeholder when there is nothing to list, the list otherwise
        if (controller.items!!.pager.isEmpty()) {
            val fragment2 = controller.fragment ?: return
            // The transition starts on the container before any visibility changes in this branch.
            TransitionUtils.runFastTransition(fragment2.container)
            ViewUtils.setVisibility(0, fragment2.searchPlaceholder)
            ViewUtils.hide(fragment2.recyclerView)
            // The loading placeholder is hidden in both branches, so either outcome ends the
            // loading state.
            ViewUtils.hide(fragment2.loadingPlaceholder)
        } else {
            val fragment = controller.fragment ?: return
            TransitionUtils.runFastTransition(fragment.container)
            ViewUtils.setVisibility(0, fragment.recyclerView)
            ViewUtils.hide(fragment.searchPlaceholder)
            ViewUtils.hide(fragment.loadingPlaceholder)
        }
    }
}
