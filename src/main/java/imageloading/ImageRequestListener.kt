package imageloading

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import images.ImageCacheProvider

/**
 * A Glide request listener that runs [onLoadEnded] once the load has ended, whether the image came
 * or the load failed. The result is left to Glide's target either way.
 */
open class ImageRequestListener<R : Any>(private val onLoadEnded: () -> Unit) : RequestListener<R> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        onLoadEnded()
        return false
    }

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoadEnded()
        return false
    }
}

/** The gallery's transition: the image fades in. */
fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

/** Loads the request into [view], cached under [cacheKey]. */
fun RequestBuilder<*>.into(view: ImageView, cacheKey: String?) = ImageCacheProvider.loadInto(this, view, cacheKey)
