/*
 * Receives a loaded bitmap from Glide and writes it to a file at a given path, as PNG or JPEG,
 * then passes that file to a callback. BitmapTarget is an inner class so that it can call the
 * enclosing instance's saveBitmap. When opening, compressing or writing fails, the error is
 * recorded as non-fatal and the callback is not called.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.analytics6.Logger2
import app.image3.ImageResizer as ResizeConfig
import app.image3.ImageResizer.ImageSize
import app.util.closeQuietly
import com.ecwid.android.utils.NonFatalExceptionsManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.bumptech.glide.request.target.CustomTarget as c_2
import com.bumptech.glide.request.transition.Transition as d_2

class ImageResizer(
	val context: Context,
	val config: ResizeConfig,
) {
	val logger = Logger2("ImageResizer")

	/**
	 * Compresses at quality 100. The callback runs only when compress returns true. If the stream
	 * cannot be opened, the method records the error and returns.
	 */
	private fun saveBitmap(bitmap: Bitmap, path: String, mimeType: String?, callback: (File) -> Unit) {
		val file = File(path)

		// Parent directories are created only when the file is missing. A failed mkdirs surfaces
		// as an IOException from FileOutputStream below.
		if (!file.exists()) {
			file.parentFile?.mkdirs()
		}

		val out = try {
			FileOutputStream(file)
		} catch (t: IOException) {
			NonFatalExceptionsManager.recordNonFatal(t)
			return
		}

		try {
			// Only the exact string "image/png" selects PNG. Null or any other MIME type, such as
			// "image/webp", falls back to JPEG.
			val format = if (mimeType == "image/png") {
				Bitmap.CompressFormat.PNG
			} else {
				Bitmap.CompressFormat.JPEG
			}

			if (bitmap.compress(format, 100, out)) {
				callback.invoke(file)
			} else {
				NonFatalExceptionsManager.recordNonFatal(IOException("Bitmap compression failed"))
			}
		} catch (t: IOException) {
			NonFatalExceptionsManager.recordNonFatal(t)
		} finally {
			// Closing in finally releases the stream after success, a failed compression, or an
			// IOException.
			out.closeQuietly()
		}
	}

	/**
	 * The ImageSize width and height are handed to CustomTarget as the dimensions this target asks
	 * Glide for.
	 */
	inner class BitmapTarget(
		val path: String,
		val mimeType: String?,
		size: ImageSize,
		val callback: (File) -> Unit
	) : c_2<Bitmap>(size.width, size.height) {
		override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
			// runCatching stops any other throwable, including one thrown by the callback, from
			// reaching Glide.
			runCatching { saveBitmap(resource, path, mimeType, callback) }
		}

		/**
		 * The target keeps no reference to the bitmap, so there is nothing to release here.
		 */
		override fun onLoadCleared(placeholder: Drawable?) {
		}
	}
}
