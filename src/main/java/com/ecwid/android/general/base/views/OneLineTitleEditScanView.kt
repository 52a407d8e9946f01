/*
 * A title edit view whose value icon works as a barcode scan button, supplying the scanner icon
 * and its accessibility label and sending icon clicks to onScanClickListener.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.resources.StringResources
import app.resources.DrawableIds

class OneLineTitleEditScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OneLineTitleEditView(context, attrs, defStyleAttr) {

    var onScanClickListener: (() -> Unit)? = null

    /**
     * Clicks do nothing while onScanClickListener is null.
     */
    override fun onValueIconClick() {
        onScanClickListener?.invoke()
    }

    fun setCameraAvailable(isAvailable: Boolean) {
        // GONE rather than INVISIBLE, so the icon's space is removed when no camera is available.
        valueIconView.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    override val valueIconResId: Int?
        get() = DrawableIds.vec_ecw_scanner_accent_fg

    override val valueIconContentDescriptionResId: Int?
        get() = StringResources.search_barcode_accessibility_label
}
