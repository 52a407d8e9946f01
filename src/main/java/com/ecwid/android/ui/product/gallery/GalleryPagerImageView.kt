/*
 * Shows one full-size page of the product gallery: a zoomable GestureImageView with a progress bar
 * and a play-video button. loadFile and loadUrl each build a Glide request with the shared request
 * options and a placeholder error drawable. Each then hands the request to
 * ImageCacheProvider.loadInto with a cache key. The play button forwards clicks to
 * playButtonListener, which loadUrl sets only for video items and loadFile always clears.
 */
package com.ecwid.android.ui.product.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.di10.LayoutIds
import app.di10.ViewIds
import app.resources.DrawableIds
import app.transition2.AndroidResources
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import compat.DrawableHelpers.DrawableLoader
import images.ImageCacheProvider
import imageloading.ImageRequestListener as RequestListenerAdapter
import io.sentry.hints.ViewFinder
import loading.ProgressBarListener
import java.io.File
import java.lang.ref.WeakReference

class GalleryPagerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val progressBar: ProgressBar
    val gestureImageView: GestureImageView
    @JvmField
    val resources: AndroidResources = AndroidResources(context)
    val playVideoButton: ImageView

    var playButtonListener: (() -> Unit)? = null

    init {
        // Inflating with this as root but attachToRoot false gives the layout's root view layout
        // params meant for a FrameLayout. addView then attaches it, and the lookups below search
        // inside that view.
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.view_product_gallery_pager_image,
            this,
            false
        )

        addView(view)

        gestureImageView = ViewFinder.findChildViewById(ViewIds.gesture_image_view, view) as GestureImageView?
            ?: throw view.missingViewError(ViewIds.gesture_image_view)
        progressBar = ViewFinder.findChildViewById(ViewIds.pager_item_progress_bar, view) as ProgressBar?
            ?: throw view.missingViewError(ViewIds.pager_item_progress_bar)
        playVideoButton = ViewFinder.findChildViewById(ViewIds.play_video_button, view) as ImageView?
            ?: throw view.missingViewError(ViewIds.play_video_button)

        // While playButtonListener is null, a click does nothing.
        playVideoButton.setOnClickListener {
            playButtonListener?.invoke()
        }
    }

    private fun getPlaceholder() =
        DrawableLoader.getDrawable(
            resources.context,
            DrawableIds.vec_gallery_no_image_placeholder
        )

    fun loadFile(file: File) {
        playButtonListener = null

        val request = Glide.with(context)
            .load(file)
            .apply(ImageCacheProvider.requestOptions())
            .error(getPlaceholder())
            .dontAnimate()
            .listener(ProgressBarListener(WeakReference(progressBar)))
            .apply(ImageCacheProvider.requestOptions())
        // The file's absolute path serves as the cache key, so two File objects for the same path
        // share one key.
        ImageCacheProvider.loadInto(request, gestureImageView, file.absolutePath)
    }

    /**
     * The cacheKey, not the url, is what loadInto receives as the key, and the play listener is
     * kept only when hasVideo is true.
     */
    fun loadUrl(url: String, cacheKey: String, hasVideo: Boolean, action: ItemSelectionAction?) {
        playButtonListener = if (hasVideo) action else null

        val request = Glide.with(context)
            .load(url)
            .apply(ImageCacheProvider.requestOptions())
            .error(getPlaceholder())
            .dontAnimate()
            .addListener(RequestListenerAdapter(ImageViewVisibilityAction(this, hasVideo)))
        ImageCacheProvider.loadInto(request, gestureImageView, cacheKey)
    }
}

private fun View.missingViewError(id: Int) =
    NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
