package app.imagecache

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/**
 * Rounds the corners of the fallback image (the error drawable drawn into a bitmap) by the same 8dp as the loaded
 * images, since it is shown without going through Glide.
 */
class FallbackDrawableTransformer {
    private val radius = (8 * Resources.getSystem().displayMetrics.density).toInt()

    fun transform(bitmap: Bitmap): Bitmap = TransformationUtils.roundedCorners(BitmapPoolAdapter(), bitmap, radius)
}
