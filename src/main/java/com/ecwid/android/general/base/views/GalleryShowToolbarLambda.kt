/*
 * Makes the status bar transparent and swaps the navigation toolbar for the transparent toolbar.
 * The transition is started on the transparent toolbar before either visibility changes.
 */
package com.ecwid.android.general.base.views

import android.view.View
import app.transition2.TransitionUtils
import app.views.ViewUtils

class GalleryShowToolbarLambda(private val galleryCardWidget: ProductGalleryCardWidget) : () -> Unit {

    override fun invoke() {
        galleryCardWidget.applyStatusBarTransparent(true)
        TransitionUtils.runSlowTransition(galleryCardWidget.transparentToolbar)
        ViewUtils.hide(galleryCardWidget.navigationToolbar)
        ViewUtils.setVisibility(View.VISIBLE, galleryCardWidget.transparentToolbar)
    }
}
