package com.ecwid.android.ui.product.gallery

import transitions.runSlowTransition
import views.isVisible
import widgets.bind

/**
 * Click callback that binds the images list first, then may flip the card toolbar's visibility.
 */
internal class ToolbarVisibilityUpdater(
    private val fragment: ProductGalleryFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        imagesRecyclerView.bind()

        // Toggle the card's toolbar only when the pager is unlocked and has a selected value
        if (!pageChanges.isLocked
            && pageChanges.selectedValue != null
            && (!pageChanges.hasSelection() || !pageChanges.currentData.showOnFrontPage)
        ) {
            with(cardWidget.transparentToolbar) {
                // The transition starts before the flag changes so the visibility flip is
                // animated.
                runSlowTransition()
                isVisible = !isVisible
            }
        }
    }
}
