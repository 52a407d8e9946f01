/*
 * Loads an image URL into an ImageView with Glide, or shows a fallback drawable when the URL is
 * null or blank. loadOrFallback chooses the path. The Glide path combines default options, two
 * fixed bitmap transforms plus the caller's, fallbackWidth as the error resource, no animation and
 * centre crop, then attaches listeners and loads through ImageCacheProvider. The fallback path
 * shows errorImageRes, transforms that drawable on a background thread and sets the result on the
 * main thread. Each call first disposes pendingLoad, so an older fallback cannot overwrite a newer
 * image.
 */
package app.search

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imagecache.DefaultBitmapTransform
import app.imagecache.FallbackDrawableTransformer
import images.ImageCacheProvider
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions as ImageOptions
import imageloading.ImageRequestListener
import app.imageload.transforms.PrimaryBitmapTransform
import app.imageload.transforms.SecondaryBitmapTransform
import app.resources.DrawableIds
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ImageLoader(
    val fallbackWidth: Int,
    val errorImageRes: Int
) {
    /**
     * Set only by the fallback path, and disposed at the start of every loadOrFallback call.
     */
    var pendingLoad: Disposable? = null

    // The argument is ignored; both images fall back to the gallery error drawable.
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this(
        DrawableIds.vec_ecw_gallery_image_error,
        DrawableIds.vec_ecw_gallery_image_error
    )

    fun loadWithTransforms(
        url: String,
        imageView: ImageView,
        context: Context,
        transforms: List<ImageRequestListener<Drawable>>,
        vararg transformations: Transformation<Bitmap>
    ) {
        // PrimaryBitmapTransform and SecondaryBitmapTransform always run first, followed by the
        // caller's transformations in the order given.
        val request = ImageCacheProvider.defaultOptions()
            .transform(PrimaryBitmapTransform(), SecondaryBitmapTransform(), *transformations)
        var glide = Glide.with(context)
            .load(url)
            .error(fallbackWidth)
            .dontAnimate()
            .centerCrop()
            .apply(request)
        // Listeners are attached in list order; an empty list attaches none.
        for (transform in transforms) {
            glide = glide.addListener(transform)
        }
        ImageCacheProvider.loadInto(glide, imageView, url)
    }

    @JvmOverloads
    fun loadOrFallback(
        url: String?,
        context: Context,
        imageView: ImageView,
        transforms: List<ImageRequestListener<Drawable>> = emptyList()
    ) {
        if (url.isNullOrBlank()) {
            // The error drawable appears at once and is replaced when the transformed version
            // arrives.
            imageView.setImageResource(errorImageRes)
            pendingLoad?.dispose()
            // The drawable is read right after setImageResource, so it is the error drawable that
            // gets transformed.
            pendingLoad = Single.just(imageView.drawable)
                .map(DrawableMapper.INSTANCE)
                .map(FallbackDrawableTransformer()::transform)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageViewResultSetter(imageView), ErrorConsumer.INSTANCE)
        } else {
            pendingLoad?.dispose()
            // DefaultBitmapTransform becomes the only caller transformation, after the two fixed
            // ones.
            loadWithTransforms(url, imageView, context, transforms, DefaultBitmapTransform())
        }
    }

    companion object {
        @JvmStatic
        fun loadImage(loader: ImageLoader, url: String?, context: Context, target: ImageView) {
            // Delegates with no listeners; @JvmStatic makes it callable from Java as a static
            // method.
            loader.loadOrFallback(url, context, target, emptyList())
        }
    }
}
