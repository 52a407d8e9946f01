package imageloading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands a failed image load on to [onLoadFailed]; a successful one goes on to the target as usual. Neither result is
 * consumed here, so Glide still notifies the target.
 */
class GlideRequestListener<R : Any>(
    private val onLoadFailed: (GlideException?) -> Unit,
) : RequestListener<R> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        onLoadFailed(e)
        return false
    }

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
