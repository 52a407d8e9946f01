/*
 * Invoked with a GlideException or null. It builds one log message containing the source and
 * target sizes and, when there is an exception, its text plus the class and message of its cause
 * and of that cause's cause. It writes the message through the resizer's logger and then always
 * calls onFailure.
 */
package app.image2

import app.image3.ImageResizer.ImageSize
import com.bumptech.glide.load.engine.GlideException

internal class LoadErrorHandler(
	private val sourceSize: ImageSize,
	private val targetSize: ImageSize,
	private val resizer: ImageResizer,
	private val onFailure: () -> Unit,
) : (GlideException?) -> Unit {
	override fun invoke(e: GlideException?) {
		val sizeMessage = "src image size: " +
			"${sourceSize.width} x ${sourceSize.height}, dst image size: " +
			"${targetSize.width} x ${targetSize.height}"

		var error: Throwable? = null
		var cause: Throwable? = null
		var errorClass = "null"
		var causeClass = "null"
		var errorMessage = ""
		var causeMessage = ""

		// Here error is e.cause, not e itself. For example, a cause of IOException("x") with no
		// deeper cause gives "Error = IOException, error message = x; Cause = null, cause message
		// = .".
		if (e != null) {
			error = e.cause
			cause = error?.cause

			if (error != null) {
				errorClass = error.javaClass.simpleName
			}

			if (cause != null) {
				causeClass = cause.javaClass.simpleName
			}

			if (error?.message != null) {
				errorMessage = error.message!!
			}

			if (cause?.message != null) {
				causeMessage = cause.message!!
			}
		}

		var message = "Image loading error. $sizeMessage. "

		// With a null exception the message ends right after the size text.
		if (e == null) {
			message += ""
		} else {
			message += "$e\n" +
				"Error = $errorClass, error message = $errorMessage; Cause = " +
				"$causeClass, cause message = $causeMessage."
		}

		resizer.logger.log(message)
		onFailure.invoke()
	}
}
