/*
 * One variation image upload, keyed by product id and variation id, with a file, an upload id and
 * an active flag.
 */
package app.upload

import java.io.File

data class VariationUploadingImage(
	val productId: Long,
	val variationId: Long,
	val imageFile: File,
	val uploadId: Long,
	val isActive: Boolean
)
