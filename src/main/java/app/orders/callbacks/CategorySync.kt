/*
 * Singleton that connects the category repository to event posting, so most load, update and sync
 * outcomes reach listeners as events sent through post. The two suspend methods instead hand a
 * Result back to the caller. The sync path shares the started flag and syncSubscription: startSync
 * runs one shared sync until it terminates, or until stopSync disposes it and clears the flag.
 */
package app.orders.callbacks

import android.annotation.SuppressLint
import app.categories.CallbackActionLambda
import app.categories.CategoryActionLambda
import app.categories.CategoryRepository
import app.categories.CreateCategoryAction
import app.categories.LoadCategoryAction
import app.categories.LoadCategoryDetailsAction
import categorydetails.CategoryDetailsLoaded
import categorymodels.CategoryProductsUpdate
import categorymodels.CategoryRequest
import categorymodels.CategoryResult
import app.categories.storage.ChildCountLoader
import app.categories.storage.ChildrenLoader
import categoryevents.CategoryUpdateError
import categoryevents.CategoryUpdated
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.realm2.AppDispatchers
import app.core2.FunctionCallable
import app.core2.subscribeAsync
import app.sync2.SyncService
import categories2.CategoriesSyncComplete
import categories2.CategoriesSyncError
import categories2.CategoriesSyncStartedEvent
import sync2.OrdersSyncResult
import um0.c_2

object CategorySync {
    private val syncService = SyncService
    /** Guards startSync: set while a sync runs, cleared when it terminates. */
    private val started = AtomicBoolean()
    /** The running sync's subscription, which stopSync disposes. */
    private var syncSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    val categoryRepository = CategoryRepository()
    /**
     * Only another name for categoryRepository, so both reach the same instance.
     */
    val repository get() = categoryRepository
    private val store = CategoryStore()

    /**
     * Runs LoadCategoryAction through subscribeAsync; this method posts no event itself.
     */
    fun refreshCategoriesAsync(merchantId: Long) {
        val owner = OptionalLongHandler(null, 0)
        subscribeAsync(
            owner,
            action = LoadCategoryAction(categoryRepository, merchantId)
        )
    }

    /**
     * Loads on a computation thread and posts the result on the main thread, tagged with requestId
     * so a listener can match it to its request.
     */
    fun loadCategories(requestId: Long, categoryId: Long) {
        val fn0 = LoadCategoryDetailsAction(categoryRepository, categoryId)
        Single.fromCallable(fn0::invoke)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
                post(CategoryDetailsLoaded(requestId, details))
            }, {
                // A failure is only recorded, so a listener waiting for this requestId gets no
                // event.
                NonFatalExceptionsManager.recordNonFatal(it)
            })
    }

    /**
     * Both outcomes are posted with the categoryId and the original update, so a listener can tell
     * which change succeeded or failed.
     */
    fun updateCategory(categoryId: Long, update: CategoryProductsUpdate) {
        categoryRepository.updateCategory(
            categoryId,
            update,
            {
                post(CategoryUpdated(categoryId, it, update))
            },
            {
                post(CategoryUpdateError(categoryId, it, update))
            }
        )
    }

    /**
     * Loads the children of parentId, with null passed through as is, then makes one count call
     * per child, one after another; three children take four execute calls, and no children give
     * an empty map.
     */
    suspend fun mapCategoryCounts(parentId: Long?): Map<Category, Long> {
        val children = AppDispatchers.execute(ChildrenLoader(categoryRepository.localStore, parentId))
        val result = children.associateWith { category ->
            AppDispatchers.execute(ChildCountLoader(categoryRepository.localStore, category))
        }
        return result
    }

    suspend fun fetchCategories(request: CategoryRequest): Result<Category> = suspendCancellableCoroutine { continuation ->
        val owner = CategoryContinuationCallback(request, continuation)
        // The continuation is handed only to these two callback objects, so the caller resumes
        // only through them.
        val fn = CategoryContinuationErrorCallback(request, continuation)
        val load = CreateCategoryAction(categoryRepository, request)
        val onResult = CategoryActionLambda(owner, 0)
        val onError = CallbackActionLambda(fn, 0)
        Single.fromCallable(load::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResult::invoke, onError::invoke)
    }

    suspend fun saveCategoryUpdate(marketplaceId: Long, update: CategoryProductsUpdate): Result<Category> = suspendCancellableCoroutine { continuation ->
        // Empty maps count as missing data.
        val images = listOfNotNull(
            update.name,
            update.nameTranslated.takeIf { it?.isNotEmpty() ?: false },
            update.description,
            update.descriptionTranslated.takeIf { it?.isNotEmpty() ?: false },
            update.showOnFrontPage,
            update.productIds,
        )
        // For example, an update whose only value is an empty nameTranslated yields an empty list
        // here, so the caller gets a failure and the repository is never called.
        if (images.isEmpty()) {
            continuation.resume(Result.failure(IllegalArgumentException("Data for category update must not be empty.")))
            return@suspendCancellableCoroutine
        }
        val owner = CategoryResumeCallback(marketplaceId, update, continuation)
        val fn = CategoryErrorResumeCallback(marketplaceId, update, continuation)
        // The continuation resumes only through these two callbacks, which keep the id and update.
        categoryRepository.updateCategory(marketplaceId, update, owner, fn)
    }

    @SuppressLint("CheckResult")
    fun startSync() {
        // Of concurrent callers only the first passes; the others post no started event.
        if (started.compareAndSet(false, true)) {
            post(CategoriesSyncStartedEvent())
            val fn2 = SyncService::serialSyncLatestCategories
            // throttleFirst passes the first result and then drops any others that arrive in the
            // next 3 seconds; callbacks run on the main thread.
            syncSubscription = syncService
                .startSharedSync(SyncService.categoriesSync, fn2)
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // The error is recorded here before SyncErrorConsumer posts it as
                    // CategoriesSyncError.
                    NonFatalExceptionsManager.recordNonFatal(it)
                }
                .doOnTerminate(SyncTerminateAction())
                .subscribe(SyncResultConsumer, SyncErrorConsumer, SyncCompleteAction())
        }
    }

    /** Stops the running sync, if any, so that the next startSync runs a new one. */
    fun stopSync() {
        // Disposing does not run doOnTerminate, so the guard must be cleared here or later
        // startSync calls would do nothing.
        syncSubscription?.dispose()
        syncSubscription = null
        started.set(false)
    }

    fun post(event: Any?) {
        c_2.b().e(event)
    }

    private class SyncTerminateAction : Action {
        /**
         * Runs on completion or error and clears the guard so a later startSync can begin a new
         * sync.
         */
        override fun run() = started.set(false)
    }

    private class SyncCompleteAction : Action {
        /**
         * Posted only on normal completion; an error posts CategoriesSyncError instead.
         */
        override fun run() = post(CategoriesSyncComplete())
    }

    private object SyncErrorConsumer : Consumer<Any> {
        override fun accept(it: Any) {
            // Wraps the failure so listeners receive it as an event rather than an exception.
            val event = CategoriesSyncError(it as Throwable)
            post(event)
        }

    }

    private object SyncResultConsumer : Consumer<Any> {
        override fun accept(it: Any) {
            // Results are only cast and then dropped; no event is posted per result.
            it as OrdersSyncResult
        }
    }
}
