/*
 * Deletes the category currently loaded in the presenter on an IO thread and reports the outcome
 * on the main thread, then records a deletion analytics event. Success and failure handlers keyed
 * by the category id are wrapped in MultiActionLambda and ProfileAddressLambda, each given the
 * value 1.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import app.categories.DeleteCategoryAction
import app.orders.callbacks.FailureHandler
import app.orders.callbacks.SuccessHandler
import app.orders.callbacks.CategorySync
import app.orderfilter.MultiActionLambda
import app.orderfilter.ProfileAddressLambda
import app.api.AnalyticsTracker

class LoadGroupLambda(private val fragment: CategoryDetailsFragment) : () -> Unit {

    override fun invoke() {
        // If the presenter has no loaded category, no delete runs.
        fragment.presenter.loadedCategory?.apply {
            val successHandler = SuccessHandler(categoryId)
            val failureHandler = FailureHandler(categoryId)

            val categoryRepository = CategorySync.categoryRepository
            val single = Single.fromCallable(
                DeleteCategoryAction(
                    categoryRepository, categoryId
                )::invoke
            )

            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                MultiActionLambda(successHandler, 1)::invoke,
                ProfileAddressLambda(failureHandler, 1)::invoke
            )
        }
        // This sits outside the null check, so the event is recorded even when no category was
        // loaded and before any delete completes.
        AnalyticsTracker.trackDeletingCategory()
    }

}
