/*
 * Custom frame layout for one gallery thumbnail. It inflates its layout once, binds the child
 * views in init, and uses Glide to load images into a square whose side the caller supplies.
 * Remote URLs go through bindImage. Local files go through setLoadingIcon, which marks the item as
 * not loaded so it shows at half alpha with the horizontal progress bar. Upload progress arrives
 * as EventBus ProgressEvent2 events filtered by loadingId. The view registers on attach only if
 * shouldRegisterEventBus was set beforehand, and unregisters on every detach.
 */
package com.ecwid.android.ui.product.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.transition2.AndroidResources
import appresources.R
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import designresources.R as DesignR
import compat.DrawableHelpers
import imageloading.ImageRequestListener
import imageloading.defaultTransition
import imageloading.into
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.progress.emitter.ProgressEvent2
import viewutils.hide
import viewutils.setVisibility
import viewutils.setVisible

class ProductGalleryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching and then added in init, so every child lookup goes
     * through container.
     */
    private val container = LayoutInflater.from(context)
        .inflate(R.layout.view_product_gallery_item, this, false)
        as FrameLayout

    private val imageLoaderHelper = AndroidResources(context)

    @JvmField
    val selectCheckBox: CheckBox
    private val clearButton: ImageButton
    private val retryButton: ImageButton
    @JvmField
    val imageView: ImageView
    val videoPlayButton: ImageView

    private val loadingErrorLayout: LinearLayout

    private val horizontalProgressBar: ProgressBar
    val shimmerLayout: ShimmerFrameLayout

    /**
     * Starts true and changes only through setIsLoaded. setUI reads it to choose the image alpha
     * and whether the progress bar shows.
     */
    private var isLoaded: Boolean = true
    /**
     * Compared with each ProgressEvent2 id, and onProgress ignores events with any other id.
     */
    var loadingId = 0L

    /**
     * Read only in onAttachedToWindow, so it must be set before the view is attached to take
     * effect.
     */
    var shouldRegisterEventBus = false

    init {
        addView(container)
        selectCheckBox = requireChildView(R.id.view_product_gallery_item_check_box_select)
        clearButton = requireChildView(R.id.view_product_gallery_item_image_button_clear)
        retryButton = requireChildView(R.id.view_product_gallery_item_image_button_retry)
        imageView = requireChildView(R.id.view_product_gallery_item_image_view_image)
        loadingErrorLayout = requireChildView(R.id.view_product_gallery_item_linear_layout_loading_error)
        horizontalProgressBar = requireChildView(R.id.view_product_gallery_item_progress_bar_horizontal)
        shimmerLayout = requireChildView(R.id.view_product_gallery_item_progress_bar_intermediate)
        videoPlayButton = requireChildView(R.id.view_product_gallery_item_video_play_button)
    }

    // Looks up a view of the inflated layout and fails with its resource name when it is absent
    private fun <T : View> requireChildView(id: Int): T =
        container.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(id))

    /**
     * As a getter, it fetches the placeholder drawable again for each image request that uses it.
     */
    private val errorDrawable: Drawable
        get() = DrawableHelpers.DrawableLoader.getDrawable(
            this.imageLoaderHelper.context,
            DesignR.drawable.vec_gallery_no_image_placeholder
        )

    /**
     * Created on first use and reused after that, with this item passed to its action.
     */
    private val requestListenerLazy = lazy { ImageRequestListener<Drawable>(ShimmerStopAction(this)) }
    private val galleryImageLoadingRequestListener: ImageRequestListener<Drawable> by requestListenerLazy

    private fun setHorizontalProgressVisibility(isVisible: Boolean) {
        setVisible(horizontalProgressBar, isVisible)
    }

    private fun setProgress(progress: Float) {
        // Progress is a fraction of max. For example, max 100 and progress 0.4 give 40.
        horizontalProgressBar.progress = (horizontalProgressBar.max * progress).toInt()
    }

    /**
     * isLoading controls only the shimmer, while the isLoaded field sets alpha to 1.0 or 0.5 and
     * shows the progress bar when not loaded.
     */
    private fun setUI(isLoading: Boolean) {
        // View visibility
        setVisible(imageView, true)
        val loadingAlpha: Float = 0.5F
        imageView.alpha = if (isLoaded) 1.0f else loadingAlpha
        setVisible(shimmerLayout, isLoading)
        setVisible(horizontalProgressBar, !isLoaded)
    }

    fun bindImage(
        imageUrl: String, width: Int, isLoading: Boolean, isVideo: Boolean, cacheKey: String
    ) {
        setViewParams(width)
        setUI(isLoading)
        // Visibility of the play button is left to a request listener rather than set straight
        // away.
        val videoPlayButtonShowListener = ImageRequestListener<Drawable> {
            setVisible(videoPlayButton, isVideo)
        }

        // The shimmer listener is added only while loading. override(width, width) with centerCrop
        // fills the square that setViewParams just set, and cacheKey goes to the project's into
        // extension.
        Glide.with(context)
            .load(imageUrl)
            .error(errorDrawable)
            .override(width, width)
            .centerCrop()
            .addListener(videoPlayButtonShowListener)
            .addListener(if (isLoading) galleryImageLoadingRequestListener else null)
            .transition(defaultTransition())
            .into(imageView, cacheKey)
    }

    fun hideLoading() {
        setVisibility(0, loadingErrorLayout)
        setHorizontalProgressVisibility(false)
    }

    fun isSelectable(itemState: Boolean) {
        selectCheckBox.isChecked = itemState
        imageView.isSelected = itemState
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldRegisterEventBus) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregisters unconditionally, whether or not onAttachedToWindow registered this view.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(details: ProgressEvent2) {
        // Events for other loading ids are skipped, so only the matching item reacts.
        if (loadingId != details.id) {
            return
        }
        val loadingAlpha: Float = 0.5F
        imageView.alpha = loadingAlpha
        loadingErrorLayout.hide()
        setHorizontalProgressVisibility(true)
        // Scaled by 0.95, so a finished upload of 1.0 fills 95 of a 100 max bar.
        setProgress(details.progress * 0.95F)
    }

    fun setCheckboxListener(onClick: () -> Unit) {
        selectCheckBox.setOnClickListener(CheckableToggleClickListener(this, onClick))
    }

    fun setContainerElevation(elevation: Float) {
        container.elevation = elevation
    }

    fun setIsLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    /**
     * Previews a local file by marking the item not loaded, then showing shimmer, half alpha and
     * the progress bar. Its absolute path is used as the cache key, and listener() is used here
     * rather than addListener.
     */
    fun setLoadingIcon(imageFile: File) {
        setIsLoaded(false)
        setUI(true)
        Glide.with(context)
            .load(imageFile)
            .error(errorDrawable)
            .centerCrop()
            .listener(galleryImageLoadingRequestListener)
            .transition(defaultTransition())
            .into(imageView, imageFile.absolutePath)
    }

    fun setOnClearClickListener(onClick: () -> Unit) {
        clearButton.setOnClickListener(InvokeActionClickListener(onClick))
    }

    fun setOnRetryClickListener(onClick: () -> Unit) {
        retryButton.setOnClickListener(InvokeFunctionClickListener(onClick))
    }

    /**
     * Makes both the image and the error layout squares of side width. bindImage calls this first
     * so the Glide override matches.
     */
    fun setViewParams(width: Int) {
        val imageParams = imageView.layoutParams
        imageParams.width = width
        imageParams.height = width

        val loadingErrorParams = loadingErrorLayout.layoutParams
        loadingErrorParams.width = width
        loadingErrorParams.height = width
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
