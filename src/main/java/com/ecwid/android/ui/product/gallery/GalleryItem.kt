/*
 * Shows one product gallery tile: an image or video cover preview with a spinner, a horizontal
 * upload progress bar, and an error panel with clear and retry buttons. setLoadingIcon shows a
 * local file and marks the tile not loaded, which dims it; showImage shows a URL and marks it
 * loaded. Both go through setUI to pick the alpha and which overlays are visible. While the tile
 * is attached to a window it is registered on the default EventBus, and onProgress updates the
 * horizontal bar only for events whose id equals loadingId.
 */
package com.ecwid.android.ui.product.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.gallery.GalleryDrawableIds
import app.product.gallery.ProductGalleryViewIds
import app.product.gallery.ProductLayoutIds
import app.progress.emitter.ProgressEvent2
import app.resources.ColorResources
import app.resources.DimenResources
import app.search.ImageLoader
import app.transition2.AndroidResources
import app.views.ViewUtils
import com.bumptech.glide.Glide
import compat.DrawableHelpers.ColorResolver
import compat.DrawableHelpers.DrawableLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import gallery.GalleryBinding
import images.ImageCacheProvider
import io.sentry.hints.ViewFinder
import loading.ProgressBarListener
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference

class GalleryItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    val container: ConstraintLayout
    val errorLayout: LinearLayout
    val retryButton: ImageButton
    val clearButton: ImageButton
    val progressBar: ProgressBar
    val horizontalProgressBar: ProgressBar
    val imagePreview: ImageView
    val videoPlayButton: ImageView
    @JvmField
    val resources: AndroidResources = AndroidResources(context)
    /**
     * True means the preview is drawn at full opacity and the horizontal progress bar is hidden;
     * setLoadingIcon sets it false and showImage sets it true.
     */
    var isLoaded: Boolean = true
    /**
     * Set by showImage; the play button is shown only when this and isLoaded are both true.
     */
    var isVideoCover: Boolean = false

    val imageLoader: ImageLoader
    /**
     * Matched against ProgressEvent2.id in onProgress. Events with any other id are ignored, so at
     * the default of 0 only events carrying id 0 reach this tile.
     */
    var loadingId: Long = 0
    var isRegistered: Boolean = false

    init {
        EventBus.getDefault()
        imageLoader = ImageLoader(
            GalleryDrawableIds.vec_ecw_gallery_image_error_transparency,
            GalleryDrawableIds.vec_ecw_gallery_image_error_transparency,
        )
        ViewUtils.applySelectableForeground(this)
        foreground = DrawableLoader.getDrawable(context, GalleryDrawableIds.sh_gallery_border)
        setCardBackgroundColor(ColorResolver.getColor(context, ColorResources.u2_surface_01))
        cardElevation = 0f
        radius = resources.resources.getDimensionPixelSize(DimenResources.small_space).toFloat()

        LayoutInflater.from(context).inflate(ProductLayoutIds.v_product_gallery_item, this)

        container = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_container, this) as ConstraintLayout?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_container)
        // The error panel is bound through GalleryBinding; errorLayout, clearButton and
        // retryButton are taken from that binding at the end of init.
        val galleryBinding = GalleryBinding.bind(
            ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_error, this)
                ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_error)
        )
        horizontalProgressBar =
            ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_horizontal_progress_bar, this) as ProgressBar?
                ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_horizontal_progress_bar)
        imagePreview = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_image_preview, this) as ImageView?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_image_preview)
        progressBar = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_progress_bar, this) as ProgressBar?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_progress_bar)
        videoPlayButton = ViewFinder.findChildViewById(ProductGalleryViewIds.view_gallery_item_video_play_button, this) as ImageView?
            ?: throw missingViewError(ProductGalleryViewIds.view_gallery_item_video_play_button)
        // The frame layout is only required to be present in the layout.
        ViewFinder.findChildViewById(ProductGalleryViewIds.view_select_image_frame_layout_image_select, this) as FrameLayout?
            ?: throw missingViewError(ProductGalleryViewIds.view_select_image_frame_layout_image_select)
        errorLayout = galleryBinding.content
        clearButton = galleryBinding.clearButton
        retryButton = galleryBinding.retryButton
    }

    /**
     * Derives every overlay from isLoaded, isVideoCover and hasCallback. For example, a not-loaded
     * local file gives alpha 0.5, no play button, and both the spinner and the horizontal bar
     * shown; a loaded video URL gives alpha 1, the play button shown and the horizontal bar
     * hidden.
     */
    private fun setUI(hasCallback: Boolean) {
        imagePreview.alpha = if (isLoaded) 1f else 0.5f
        ViewUtils.setVisible(videoPlayButton, isVideoCover && isLoaded)
        ViewUtils.setVisible(progressBar, hasCallback)
        ViewUtils.setVisible(horizontalProgressBar, isLoaded.not())
    }

    private fun setViewParams(size: Int) = with(container.layoutParams) {
        width = size
        height = size
    }

    fun setOnClearClickListener(listener: OnClickListener) {
        clearButton.setOnClickListener(listener)
    }

    fun setOnRetryClickListener(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    /**
     * The ProgressBarListener holds the spinner through a WeakReference, so the pending Glide
     * request does not keep the spinner view strongly reachable.
     */
    fun setLoadingIcon(imageFile: File) {
        isLoaded = false
        setUI(hasCallback = true)
        Glide.with(context)
            .load(imageFile)
            .apply(ImageCacheProvider.requestOptions())
            .error(DrawableLoader.getDrawable(resources.context, GalleryDrawableIds.vec_ecw_gallery_image_error_transparency))
            .dontAnimate()
            .centerCrop()
            .listener(ProgressBarListener(WeakReference(progressBar)))
            .into(imagePreview)
    }

    fun showImage(url: String?, isVideo: Boolean) {
        // The spinner is shown only for a non-blank URL; a null or blank URL hides it.
        val hasCallback = url.isNullOrBlank().not()
        isLoaded = true
        isVideoCover = isVideo
        setUI(hasCallback)
        imageLoader.loadOrFallback(
            url,
            context,
            imagePreview,
            listOfNotNull(ProgressBarListener(WeakReference(progressBar)), null)
        )
    }

    fun showError() {
        ViewUtils.setVisibility(0, errorLayout)
        setHorizontalProgressVisibility(false)
    }

    /**
     * Converts a 0..1 fraction to the bar's scale. With max 100, 0.5 becomes 50, and because toInt
     * truncates, 0.999 becomes 99.
     */
    fun setProgress(progress: Float) {
        val percent = (progress * horizontalProgressBar.max).toInt()
        horizontalProgressBar.setProgress(percent)
    }

    private fun setHorizontalProgressVisibility(show: Boolean) {
        ViewUtils.setVisible(horizontalProgressBar, show)
    }

    companion object {
        const val ZERO: Int = 0
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids a second registration when the view is attached again while still
        // registered, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    public override fun onDetachedFromWindow() {
        // Runs before super, so the tile stops receiving progress events and drops its pending
        // load as detachment starts. A null pendingLoad is skipped by the safe call.
        EventBus.getDefault().unregister(this)
        imageLoader.pendingLoad?.dispose()
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(details: ProgressEvent2) {
        // Each matching event dims the preview, hides the error panel and shows the bar, so
        // progress for the same id clears a previously shown error. Progress is scaled by 0.95: a
        // reported 1.0 with max 100 sets 95, so events alone never fill the bar.
        if (loadingId == details.id) {
            imagePreview.alpha = 0.5f
            ViewUtils.hide(errorLayout)
            setHorizontalProgressVisibility(true)
            setProgress(details.progress * 0.95f)
        }
    }
}

/**
 * Builds the exception for callers to throw, naming the ID through getResourceName.
 */
private fun View.missingViewError(id: Int) =
    NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
