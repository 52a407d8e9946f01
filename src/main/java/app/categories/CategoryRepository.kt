/*
 * Holds one local category store, one remote source, a product store and an upload cache, which
 * the action classes in this package reach through these properties. updateCategory runs its
 * network round trip on an RxJava io thread and reports on the main thread. uploadCategoryImage
 * runs synchronously on the caller's thread: it registers an upload id, sends the file, then
 * reloads the category from the server and caches it locally.
 */
package app.categories

import app.core2.CallExecutor
import app.categories.storage.CategoriesStorage
import app.categories.storage.ChildCountLoader
import app.products.query.ProductStorage
import app.progress.emitter.FileUploader
import app.realm2.AppDispatchers
import app.uploadimages.AddCategoryImageAction
import app.uploadimages.UploadingImagesStorage
import categorymodels.CategoryProductsUpdate
import categorymodels.CategoryResult
import categories3.CategoryRemoteDataSource
import categories3.GetCategoryAction
import categories3.UpdateCategoryAction
import categories3.UploadCategoryImageAction
import com.ecwid.android.data.categories.api.network.objects.CategoryNetworkMapper
import com.ecwid.android.data.categories.api.network.objects.UpdateCategoryBody
import com.ecwid.android.data.categories.objects.Category
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class CategoryRepository {

    val localStore = CategoriesStorage()
    val remote = CategoryRemoteDataSource()
    val productStore = ProductStorage()
    val fileCache = UploadingImagesStorage()

    /**
     * Returns true only when ChildCountLoader reports more than zero; for example, 3 gives true
     * and 0 gives false.
     */
    suspend fun isCategoryStored(category: Category): Boolean {
        val children = AppDispatchers.execute(ChildCountLoader(localStore, category))
        return children > 0
    }

    fun updateCategory(
        categoryId: Long,
        source: CategoryProductsUpdate,
        onSuccess: (Category) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Work runs on the io scheduler and both callbacks arrive on the Android main thread; an
        // exception from any of the steps below reaches onError.
        Single
            .fromCallable {
                val body = UpdateCategoryBody(
                    name = source.name,
                    nameTranslated = source.nameTranslated,
                    description = source.description,
                    descriptionTranslated = source.descriptionTranslated,
                    showOnFrontPage = source.showOnFrontPage,
                    products = source.productIds,
                    enabled = source.enabled
                )

                // The update response is discarded, and the category is re-fetched so the local
                // copy is the server's version.
                CallExecutor.execute(UpdateCategoryAction(remote, categoryId, body))
                val e = CallExecutor.execute(GetCategoryAction(remote, categoryId))
                val category = CategoryNetworkMapper.toCategory(e)
                // The local store is written only after both requests succeed, so a failed update
                // leaves the cached category as it was.
                localStore.insertOrReplaceAll5(listOf(category), null)
                return@fromCallable category
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { category -> onSuccess(category) },
                { error -> onError(error) }
            )
    }

    companion object {
        /**
         * The blocking upload flow gets an id from the upload cache, reports it, uploads the file,
         * then refreshes the category from the server.
         */
        @JvmStatic
        fun uploadCategoryImage(
            repository: CategoryRepository,
            categoryId: Long,
            file: File,
            callback: (Long) -> Unit
        ): CategoryResult {
            val fileId = repository.fileCache.nextUploadId(
                AddCategoryImageAction(repository.fileCache, file, categoryId)
            )
            // The caller sees the id before the upload request is made.
            callback.invoke(fileId)

            // The pending upload entry is released even when the request fails.
            try {
                val fileBody = FileUploader.createBody(file, fileId)
                CallExecutor.execute(
                    UploadCategoryImageAction(
                        repository.remote,
                        categoryId,
                        fileBody
                    )
                )
            } finally {
                repository.fileCache.removeFromCache(fileId)
            }

            // This is reached only after a successful upload; an upload exception propagates once
            // the finally block runs, skipping the refresh below.
            repository.fileCache.deleteCategoryImages(fileId)
            val category = CategoryNetworkMapper.toCategory(
                CallExecutor.execute(
                    GetCategoryAction(
                        repository.remote,
                        categoryId
                    )
                )
            )

            repository.localStore.insertOrReplaceAll5(listOf(category), null)
            // The returned image comes from the upload cache by category id, not from the fetched
            // category.
            val imageDetails = repository.fileCache.getCategoryImage(categoryId)
            return CategoryResult(categoryId, category, imageDetails.image)
        }
    }
}
