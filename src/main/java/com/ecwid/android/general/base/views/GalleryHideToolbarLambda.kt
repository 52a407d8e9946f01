/*
 * Switches the gallery back to the navigation toolbar by hiding the transparent toolbar and
 * turning off the transparent status bar.
 */
package com.ecwid.android.general.base.views

import android.view.View
import app.views.ViewUtils

class GalleryHideToolbarLambda(private val galleryCardWidget: ProductGalleryCardWidget) : () -> Unit {

    override fun invoke() {
        galleryCardWidget.applyStatusBarTransparent(false)
        ViewUtils.hide(galleryCardWidget.transparentToolbar)
        ViewUtils.setVisibility(View.VISIBLE, galleryCardWidget.navigationToolbar)
    }
}
