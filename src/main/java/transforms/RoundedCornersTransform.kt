/*
 * Gives Glide a bitmap transformation that rounds image corners with a radius fixed when the
 * object is built, and the transformation's cache identity follows that radius.
 */
package transforms

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the corners of a loaded image by 8dp (Glide's rounded-corners transformation at the gallery's radius). */
class RoundedCornersTransform : BitmapTransformation() {

    /**
     * This value is in pixels, taken from the system display density: at density 2.5 it is 8 × 2.5
     * = 20, and toInt drops any fraction.
     */
    private val radius = (8 * Resources.getSystem().displayMetrics.density).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    /**
     * The key, equals and hashCode all include the radius, so Glide's caches keep results made at
     * different densities apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transforms.RoundedCornersTransform-$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radius == radius

    override fun hashCode() = javaClass.name.hashCode() + radius
}
