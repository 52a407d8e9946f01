package images

import android.graphics.Bitmap
import android.widget.ImageView
import app.cachekey.ObjectKey
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide options that the app's images are loaded with (kept in the disk cache, original and resized), and the
 * loads themselves: a load is cached under the caller's key where one is given, else under its model.
 */
object ImageCacheProvider {

    @JvmStatic
    fun get(): ImageCacheProvider = this

    @JvmStatic
    fun requestOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /** The cached options with these transformations applied to the bitmap. */
    fun requestOptions(vararg transformations: Transformation<Bitmap>): RequestOptions =
        requestOptions().transform(*transformations)

    @JvmStatic
    fun defaultOptions(): RequestOptions = requestOptions()

    @JvmStatic
    fun defaultRequestOptions(): RequestOptions = requestOptions()

    @JvmStatic
    fun getDefaultRequestOptions(): RequestOptions = requestOptions()

    @JvmStatic
    fun loadInto(request: RequestBuilder<*>, view: ImageView, cacheKey: String?) {
        val keyed = if (cacheKey == null) request else request.signature(ObjectKey(cacheKey))
        keyed.into(view)
    }

    @JvmStatic
    fun load(request: RequestBuilder<*>, view: ImageView, cacheKey: String?) = loadInto(request, view, cacheKey)
}
