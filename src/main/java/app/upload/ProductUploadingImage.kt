/*
 * One product image upload; isCoverImage marks it as the cover, and uploadId is a Java field.
 */
package app.upload

import java.io.File

data class ProductUploadingImage(
	val productId: Long,
	val imageFile: File,
	@JvmField val uploadId: Long,
	val isActive: Boolean,
	val isCoverImage: Boolean,
)
