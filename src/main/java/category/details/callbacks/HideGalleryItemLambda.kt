/*
 * Callback for a category gallery item that clears the item's uploading and error state. If an
 * image is cached for the parent category, it then starts an asynchronous delete-and-reload of
 * that image. The result goes to an ActionFunction bound to the presenter's repository.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import com.ecwid.android.categories.details.view.CategoryGalleryItem

import app.categories.DeleteAndLoadCategoryAction
import app.orders.callbacks.ActionFunction
import app.orders.callbacks.CategorySync

import app.views.hide
import app.core2.subscribeAsync

class HideGalleryItemLambda(
    private val item: CategoryGalleryItem,
    private val fragment: CategoryDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // The item's visual state is reset first, so it changes even when the presenter has no
        // fragment or no cached image exists.
        item.setUploading(false)
        item.errorLayout.hide()
        val presenter = fragment.presenter
        presenter.fragment?.apply {
            val categoryId = argumentParentCategoryId
            val clearUploadingLambda = ActionFunction(0, presenter.repository)

            // Nothing starts when the file cache holds no image for this category id. The cached
            // file's upload id is passed to the action as its file path.
            CategorySync.categoryRepository.let { categoryRepository ->
                categoryRepository.fileCache.getCategoryImage(categoryId).image?.also { cachedFile ->
                    cachedFile.uploadId.let { filePath ->
                        subscribeAsync(
                            { clearUploadingLambda(it) },
                            action = DeleteAndLoadCategoryAction(
                                categoryRepository, filePath, categoryId
                            )
                        )
                    }
                }
            }
        }
    }

}
