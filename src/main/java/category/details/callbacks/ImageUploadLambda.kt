/*
 * Uploads a chosen image file for the parent category on an IO thread and delivers the outcome on
 * the Android main thread. All three handlers are keyed by the fragment's parent category id.
 * LongValueHandler goes into the upload action together with the repository. ResultHandler
 * receives the success value and ErrorHandler receives the failure.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import app.categories.CategoryUploadLambda
import app.orders.callbacks.CategorySync
import app.orders.callbacks.ErrorHandler
import app.orders.callbacks.LongValueHandler
import app.orders.callbacks.ResultHandler

class ImageUploadLambda(
    private val fragment: CategoryDetailsFragment
) : (File, String) -> Unit {

    override fun invoke(file: File, authToken: String) {
        val presenter = fragment.presenter
        // Nothing is uploaded if the presenter no longer holds a fragment.
        presenter.fragment?.apply {
            val receiver = argumentParentCategoryId
            val repository = presenter.repository
            val function = LongValueHandler(receiver, repository)

            val function1 = ResultHandler(receiver)
            val function2 = ErrorHandler(receiver)

            val categoryRepository = CategorySync.categoryRepository

            // The upload action is wrapped in a Single, so it only runs once the chain below is
            // subscribed.
            val single = Single.fromCallable(
                CategoryUploadLambda(
                    categoryRepository,
                    receiver,
                    file,
                    function
                )::invoke
            )

            // Work runs on the IO scheduler and results are observed on the main thread, which
            // lets the handlers touch views.
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    function1::invoke,
                    function2::invoke
                )
        }
    }

}
