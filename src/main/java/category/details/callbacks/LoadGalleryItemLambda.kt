/*
 * Reloads the image of a category gallery item. It first hides the item's error layout. Then, when
 * an image is cached for the parent category, it runs a cache-then-fetch action off the main
 * thread. The action receives the cached file, its upload id as the path, and a success handler
 * tied to the presenter's repository. On the main thread, the action's result goes to a category
 * event handler and any failure goes to an error handler.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import com.ecwid.android.categories.details.view.CategoryGalleryItem

import app.orders.callbacks.CategoryIdEventLambda
import app.orders.callbacks.CategoryEventLambda
import app.orders.callbacks.CategoryErrorEventLambda
import app.orders.callbacks.CategorySync
import app.categories.CacheThenFetchAction

import app.views.hide

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class LoadGalleryItemLambda(
    private val item: CategoryGalleryItem,
    private val fragment: CategoryDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // The error layout is hidden before any check, so it disappears even if no load starts.
        item.errorLayout.hide()
        val presenter = fragment.presenter
        // The handlers are built only while the presenter still holds its fragment, and the parent
        // category id keys all three.
        presenter.fragment?.apply {
            val categoryId = argumentParentCategoryId

            val repository = presenter.repository
            val successHandler = CategoryIdEventLambda(categoryId, repository)
            val cacheHandler = CategoryEventLambda(categoryId)
            val errorHandler = CategoryErrorEventLambda(categoryId)

            // With no cached image for the category id, no request is made and nothing further is
            // shown.
            CategorySync.categoryRepository.let { categoryRepository ->
                categoryRepository.fileCache.getCategoryImage(categoryId).image?.also { cachedFile ->
                    cachedFile.uploadId.let { filePath ->
                        Single.fromCallable(
                            CacheThenFetchAction(
                                categoryRepository, filePath, categoryId, cachedFile,
                                successHandler
                            )::invoke
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                cacheHandler::invoke,
                                errorHandler::invoke
                            )
                    }
                }
            }
        }
    }

}
