package com.ecwid.android.ui.product.gallery

import android.view.View
import com.alexvasilkov.gestures.animation.ViewPositionAnimator

/**
 * Follows the pager as an image opens (position 1) or closes back into the list (position 0): the
 * pager and its transparent toolbar show while an image is open, and hide once it has closed.
 */
internal class PositionChangeHandler(private val fragment: ProductGalleryFragment) : ViewPositionAnimator.PositionUpdateListener {

    override fun onPositionUpdate(position: Float, isLeaving: Boolean) = with(fragment) {
        val isClosed = position == 0f && isLeaving
        val visibility = if (isClosed) View.INVISIBLE else View.VISIBLE
        imagesPager.visibility = visibility
        cardWidget.transparentToolbar.visibility = visibility
        cardWidget.applyStatusBarTransparent(!isClosed)
        if (isClosed) presenter.initialLoad = false
    }
}
