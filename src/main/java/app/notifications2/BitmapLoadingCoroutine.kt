/*
 * Each URL gets its own async load on Dispatchers.IO, and all of them are awaited together. Glide
 * fetches each image as a centre-cropped bitmap at the square size from IconSizeHolder.
 */
package app.notifications2

import android.content.Context
import android.graphics.Bitmap
import app.images.ImageCacheProvider
import com.bumptech.glide.Glide
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads all bitmaps in parallel; failed loads are reported and left out of the result.
suspend fun CoroutineScope.loadBitmaps(
    urls: List<String>,
    iconSizeHolder: IconSizeHolder,
    context: Context,
): List<Bitmap> {
    val deferredBitmaps = urls.map {
        async(Dispatchers.IO) {
            try {

                // Passing the same value for width and height makes the target square, and
                // centerCrop fills it by trimming the overflow.
                val options = ImageCacheProvider.requestOptions()
                    .override(
                        iconSizeHolder.iconSize,
                        iconSizeHolder.iconSize
                    )

                // submit().get() blocks the thread until Glide finishes, which is why each load
                // runs on the IO dispatcher.
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .centerCrop()
                    .apply(options)
                    .submit()
                    .get()
            } catch (e: Exception) {
                NonFatalExceptionsManager.recordNonFatal(e)
                null
            }

        }
    }


    // The surviving bitmaps keep the order of urls: three URLs with the second failing give the
    // first and third bitmaps.
    return deferredBitmaps.awaitAll().filterNotNull()
}
