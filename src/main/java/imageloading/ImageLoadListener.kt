package imageloading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener that reports a load's end to two callbacks: onSuccess once the image is ready, onFailure
 * with Glide's error when it fails. It leaves the target to Glide either way.
 */
class ImageLoadListener<T : Any>(
    private val onSuccess: () -> Unit,
    private val onFailure: (GlideException?) -> Unit
) : ImageRequestListener<T>(onSuccess) {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onFailure(e)
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onSuccess()
        return false
    }
}
