/*
 * Deferred action that shows or hides the play-video button of one pager image view, using the
 * value fixed at construction.
 */
package com.ecwid.android.ui.product.gallery

import viewutils.setVisible

class ImageViewVisibilityAction(
    private val view: GalleryPagerImageView,
    private val value: Boolean
): () -> Unit {
    override fun invoke() {
        setVisible(view.playVideoButton, value)
    }
}
