/*
 * Shows one category image card in the category gallery, with the image itself, an add-image
 * placeholder, a circular upload progress ring and an error row holding clear and retry buttons.
 * The init block inflates the card, looks up each child and fails at once if any is missing. After
 * that, the public methods only switch visibility, alpha and progress. A typical upload calls
 * setUploading(true), then showUploadProgress repeatedly, and ends with either showError or
 * setIcon. Both icon loaders build a Glide request with rounded corners, a fallback and a vector
 * error drawable, then hand it to ImageCacheProvider together with the icon view.
 */
package com.ecwid.android.categories.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.ecwid.android.uikit.widgets.CircleProgressBarWidget
import io.sentry.hints.o_2
import res.DrawableIds
import res.LayoutIds
import app.di10.ViewIds
import images.ImageCacheProvider
import transforms.ImageFallback
import transforms.RoundedCornersTransform
import gallery.GalleryBinding
import app.views.ViewUtils
import java.io.File

/**
 * The constructor overloads let the view be created from code or inflated from XML, with
 * defStyleAttr defaulting to 0.
 */
class CategoryGalleryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val addImageView: ImageView
    private val uploadingProgress: CircleProgressBarWidget
    internal val errorLayout: LinearLayout
    private val clearButton: ImageButton
    private val retryButton: ImageButton

    init {
        // The layout is inflated without attaching and is then added explicitly, so the card
        // becomes this RelativeLayout's child.
        val layout = LayoutInflater.from(context)
            .inflate(LayoutIds.v_category_gallery_item, this, false)
        addView(layout)

        val content = layout as CardView

        // A required child view that cannot be found fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(layout.resources.getResourceName(id))
        )

        // Each lookup is cast to a nullable type, so a missing view throws with its resource name
        // before any field is assigned.
        val addImage: ImageView = o_2.a(ViewIds.v_category_gallery_item_image_view_add_image, layout) as ImageView?
            ?: throw missingView(ViewIds.v_category_gallery_item_image_view_add_image)
        val icon: ImageView = o_2.a(ViewIds.v_category_gallery_item_image_view_icon, layout) as ImageView?
            ?: throw missingView(ViewIds.v_category_gallery_item_image_view_icon)
        val progressBar: ProgressBar = o_2.a(ViewIds.v_category_gallery_item_progress_bar, layout) as ProgressBar?
            ?: throw missingView(ViewIds.v_category_gallery_item_progress_bar)
        val uploading: CircleProgressBarWidget =
            o_2.a(ViewIds.v_category_gallery_item_progress_bar_uploading, layout) as CircleProgressBarWidget?
                ?: throw missingView(ViewIds.v_category_gallery_item_progress_bar_uploading)
        // The error include stays a plain View, and GalleryBinding supplies its content row and
        // its clear and retry buttons.
        val errorInclude: View = o_2.a(ViewIds.v_gallery_error_include, layout)
            ?: throw missingView(ViewIds.v_gallery_error_include)

        val galleryBinding = GalleryBinding.bind(errorInclude)
        iconView = icon
        addImageView = addImage
        uploadingProgress = uploading
        errorLayout = galleryBinding.content
        clearButton = galleryBinding.clearButton
        retryButton = galleryBinding.retryButton
    }

    private fun setUploadingCircleProgressVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(uploadingProgress, isVisible)
    }

    fun showError() {
        // Hiding the ring means the error row replaces the upload progress instead of overlapping
        // it.
        ViewUtils.setVisibility(0, errorLayout)
        setUploadingCircleProgressVisibility(false)
    }

    /** [showError] under the name that the category details presenter calls for a failed upload. */
    fun showUploadError() = showError()

    /** Shows the icon when the category has an image, stored or uploading, and the add-image placeholder otherwise. */
    fun setHasImage(hasImage: Boolean) {
        ViewUtils.setVisible(iconView, hasImage)
        ViewUtils.setVisible(addImageView, !hasImage)
    }

    fun setUploading(isUploading: Boolean) {
        // The icon shows only while uploading, and alpha returns to full after showUploadProgress
        // dimmed it.
        ViewUtils.setVisible(iconView, isUploading)
        iconView.alpha = 1f
        ViewUtils.setVisible(addImageView, isUploading.not())
        setUploadingCircleProgressVisibility(isUploading)
    }

    fun showUploadProgress(progress: Float) {
        // The icon is dimmed and any earlier error row is hidden, so progress after a retry clears
        // the failure state.
        iconView.alpha = 0.5f
        ViewUtils.hide(errorLayout)
        setUploadingCircleProgressVisibility(true)
        // The fraction is scaled to 0.95 before setProgress multiplies it by the ring's max, so
        // with a max of 100 an input of 1.0 shows 95.
        setProgress(progress * UPLOAD_PROGRESS_OFFSET)
    }

    /**
     * Hiding the ring first lets a finished upload swap the progress indicator for the loaded
     * image.
     */
    fun setIcon(urlPath: String) {
        setUploadingCircleProgressVisibility(false)
        val errorIcon = VectorDrawableCompat.create(
            resources,
            DrawableIds.vec_category_gallery_image_error,
            context.theme
        )

        val requestOptions = ImageCacheProvider.get()
            .requestOptions(RoundedCornersTransform(), ImageFallback())

        val request = Glide.with(context)
            .load(urlPath)
            .error(errorIcon)
            .apply(requestOptions)

        ImageCacheProvider.load(request, iconView, urlPath)
    }

    /**
     * Loads a local file as the preview. A null file passes a null path to ImageCacheProvider, and
     * unlike setIcon this leaves the ring's visibility unchanged.
     */
    fun setLoadingIcon(imageFile: File?) {
        val errorIcon = VectorDrawableCompat.create(
            resources,
            DrawableIds.vec_category_gallery_image_error,
            context.theme
        )

        val requestOptions = ImageCacheProvider.get()
            .requestOptions(RoundedCornersTransform(), ImageFallback())

        val request = Glide.with(context)
            .load(imageFile)
            .error(errorIcon)
            .apply(requestOptions)

        ImageCacheProvider.load(request, iconView, imageFile?.absolutePath)
    }

    fun setProgress(progress: Float) {
        // Expects a fraction of the whole and converts it to the widget's own range.
        uploadingProgress.progress = progress * uploadingProgress.max
    }

    fun setOnClearClickListener(listener: () -> Unit) {
        // Each call replaces the button's previous click listener.
        clearButton.setOnClickListener { listener() }
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        retryButton.setOnClickListener { listener() }
    }

    companion object {
        const val ZERO_VALUE = 0
        private const val UPLOAD_PROGRESS_OFFSET = 0.95f
    }
}
