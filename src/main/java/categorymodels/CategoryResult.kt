package categorymodels

import app.upload.CategoryUploadingImage
import com.ecwid.android.data.categories.objects.Category

/**
 * One category as read from the local store or the server ([category], null when none is stored), with the image that
 * is still being uploaded for it, if any.
 */
data class CategoryResult(
    val categoryId: Long,
    val category: Category?,
    val uploadingImage: CategoryUploadingImage?,
)
