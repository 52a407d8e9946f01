/*
 * Builds the gallery tile used to add an image: a card that inflates its own layout, looks up the
 * icon and text views, and fails at construction with a NullPointerException naming any view it
 * cannot find. The init block then styles the card with a border foreground, a surface color, no
 * elevation and a corner radius. onMeasure forces a fixed square size taken from a dimension
 * resource.
 */
package com.ecwid.android.ui.product.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.gallery.GalleryDrawableIds
import app.product.gallery.ProductGalleryViewIds
import app.product.gallery.ProductLayoutIds
import app.resources.ColorResources
import app.resources.DimenResources
import app.transition2.AndroidResources
import app.views.ViewUtils
import compat.DrawableHelpers.ColorResolver
import compat.DrawableHelpers.DrawableLoader
import io.sentry.hints.ViewFinder

class GalleryAddImageItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    val addImageIcon: ImageView
    val addImageText: TextView
    @JvmField
    val resources: AndroidResources

    init {
        LayoutInflater.from(context).inflate(ProductLayoutIds.view_gallery_add_image_item, this)
        addImageIcon = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_add_image_icon, this) as ImageView?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_add_image_icon)
        addImageText = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_add_image_text, this) as TextView?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_add_image_text)
        // The container is only required to be present in the layout.
        ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_container, this) as ConstraintLayout?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_container)
        // Must be assigned before the radius line below, which reads the pixel size through it.
        resources = AndroidResources(context)
        ViewUtils.applySelectableForeground(this)
        foreground = DrawableLoader.getDrawable(context, GalleryDrawableIds.sh_gallery_border)
        setCardBackgroundColor(ColorResolver.getColor(context, ColorResources.u2_surface_01))
        cardElevation = 0f
        radius = resources.resources.getDimensionPixelSize(DimenResources.small_space).toFloat()
    }

    // Keeps the item square at the gallery image size.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width and height specs are discarded and both axes get the same EXACTLY
        // spec, so if the dimension resolves to 96 px the card measures 96 x 96 whatever its
        // layout params say.
        val measureSize = MeasureSpec.makeMeasureSpec(
            resources.resources.getDimensionPixelSize(DimenResources.gallery_image_size),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(measureSize, measureSize)
    }
}

/**
 * Builds the exception but does not throw it; callers throw it. getResourceName turns the numeric
 * ID into its resource name for the message.
 */
private fun View.missingViewError(id: Int) =
    NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
