package com.ecwid.android.ui.product.gallery

import transitions.runSlowTransition
import views.isVisible
import app.search.ButtonBinder

/**
 * Click callback that binds the images list first, then may flip the card toolbar's visibility.
 */
class ToolbarVisibilityUpdater(
    private val fragment: ProductGalleryFragment
) : () -> Unit {

    override fun invoke() = with(fragment) {
        ButtonBinder.bind(imagesRecyclerView)

        // Toggle the card's toolbar only when the pager is unlocked and has a selected value
        if (!pageChanges.isLeaving
            && pageChanges.requestedId != null
            && pageChanges.toView?.positionAnimator?.isAnimating != true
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
