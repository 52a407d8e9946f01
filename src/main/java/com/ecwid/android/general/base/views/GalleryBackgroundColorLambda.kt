/*
 * Supplies, on each call, the u2_background color resolved through the gallery widget's resources.
 */
package com.ecwid.android.general.base.views

import app.resources.ColorResources

class GalleryBackgroundColorLambda(private val galleryCardWidget: ProductGalleryCardWidget) : () -> Int {

    override fun invoke(): Int {
        return galleryCardWidget.resources().getColor(ColorResources.u2_background)
    }
}
