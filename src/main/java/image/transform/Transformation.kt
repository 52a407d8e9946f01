package image.transform

import android.graphics.Bitmap
import app.layout2.Size2

/** A change to a loaded image's bitmap, such as rounding its corners, done before it is shown. */
interface Transformation {

    /** Tells the cached results of this transformation apart from those of others and of other settings. */
    val cacheKey: String

    suspend fun transform(bitmap: Bitmap, size: Size2): Bitmap
}
