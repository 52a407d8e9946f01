/*
 * A row made of an icon, a progress indicator and a text label, inflated into this
 * ConstraintLayout. Initialisation finds the three child views and fails with the missing view's
 * resource name if one is absent. It then applies padding and a ripple background and reads the
 * icon and text from XML attributes. setLoading swaps the icon for the spinner.
 */
package com.ecwid.android.features.order.receipt.impl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.sentry.hints.o_2
import pridevex.ShareReceiptIds
import pridevex.ShareReceiptLayouts
import pridevex.ShareReceiptOptionStyleable
import app.di10.AppResources
import app.resources.DimenResources
import uikit.DrawableIds
import app.views.ViewUtils

class PrideVexOptionView
/**
 * attrs has no default value, so every generated overload takes attrs; only defStyleAttr and
 * defStyleRes can be omitted.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val iconView: ImageView

    val progressIndicator: CircularProgressIndicator

    private var loading: Boolean = false

    init {
        LayoutInflater.from(context).inflate(ShareReceiptLayouts.view_receipt_sharing_option, this)
        // Each lookup updates the ID first, so a failure reports the view that is missing
        var id = ShareReceiptIds.view_receipt_sharing_option_icon
        val icon = o_2.a(id, this) as ImageView?
        var progress: CircularProgressIndicator? = null
        var textView: TextView? = null
        if (icon != null) {
            id = ShareReceiptIds.view_receipt_sharing_option_progress
            progress = o_2.a(id, this) as CircularProgressIndicator?
            if (progress != null) {
                id = ShareReceiptIds.view_receipt_sharing_option_text
                textView = o_2.a(id, this) as TextView?
            }
        }
        // For example, if the icon is found but progress is null, textView stays null and id holds
        // the progress ID.
        if (icon == null || progress == null || textView == null) {
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        iconView = icon
        progressIndicator = progress

        // Large space on the left and right, medium space on the top and bottom.
        setPadding(
            AppResources.getDimensionPixelSize(DimenResources.large_space),
            AppResources.getDimensionPixelSize(DimenResources.medium_space),
            AppResources.getDimensionPixelSize(DimenResources.large_space),
            AppResources.getDimensionPixelSize(DimenResources.medium_space)
        )
        setBackgroundResource(DrawableIds.uikit_ripple)

        // Resolved from attrs and defStyleAttr with no default style resource; the array is
        // recycled after both values are read.
        val array = context.obtainStyledAttributes(
            attrs, ShareReceiptOptionStyleable.PrideVexOptionView, defStyleAttr, 0
        )
        val drawable = array.getDrawable(ShareReceiptOptionStyleable.PrideVexOptionView_android_icon)
        val text = array.getString(ShareReceiptOptionStyleable.PrideVexOptionView_android_text)
        // Without an android:icon attribute the image view is left unchanged.
        if (drawable != null) {
            iconView.setImageDrawable(drawable)
        }
        // A missing android:text attribute yields null, which clears the label.
        textView.text = text
        array.recycle()
    }

    // Passing true hides the icon and shows the spinner; passing false does the reverse.
    fun setLoading(loading: Boolean) {
        this.loading = loading
        ViewUtils.setVisibleOrInvisible(iconView, !loading)
        ViewUtils.setVisible(progressIndicator, this.loading)
    }

}
