/*
 * One category image upload, linking the local file to an upload id and an active flag.
 */
package app.upload

import java.io.File

data class CategoryUploadingImage(
	val categoryId: Long,
	val imageFile: File,
	val uploadId: Long,
	val isActive: Boolean
)
