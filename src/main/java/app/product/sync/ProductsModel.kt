/*
 * Holds the app's in-memory product state as one shared object and runs product operations against
 * a ProductRepository. Most operations run a task on RxJava's io scheduler, observe on the Android
 * main thread, and report through EventBus, either with post or with postSticky. The shared state
 * falls into several parts: the details map with the current product id, a queue of quantity
 * pushes guarded by quantityUpdating, a queue of file uploads guarded by fileWriting and
 * activeFileId, and a one-shot sync flag. The paged list loaders are chosen by stock filter.
 * Suspend functions wrap the same Rx calls in suspendCancellableCoroutine. onCacheInvalidated
 * resets all of this state together.
 */
package app.product.sync

import android.annotation.SuppressLint
import app.account.CacheStateListener
import app.auth3.PeriodCallback
import app.cache2.SingleEntryCache
import app.categories.CategoryRepository
import app.core2.CallableFunctionAdapter
import app.core2.IgnoreError
import app.core2.ValueCallable
import app.core2.subscribeAsync
import app.coroutine.CategoriesQuery
import app.coroutine.FeaturedProductsQuery
import app.coroutine.FetchProductPageTask
import app.coroutine.ProductDetailsTask
import app.coroutine.ProductListQuery
import app.coroutine.UpdateProductQuantityTask
import app.coroutine.ProductRepository
import app.coroutine.ProductRepository.ProductResult
import app.coroutine.ProductSearchQuery
import app.coroutine.ProductsPageLoader
import app.coroutine.SyncTimestampTask
import app.coroutine.SyncProductTask
import app.coroutine.SampleProductsQuery
import app.coroutine.ProductsQuery
import app.coroutine.UpdateProductCategoriesTask
import app.coroutine.UploadProductFileTask
import app.coroutine.ProductSyncTask
import app.core2.CallExecutor
import app.zaldenix.ProductSearchCall
import com.ecwid.android.data.products.api.network.objects.ProductsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coroutine.UpdateProductVideoTask
import app.product.model.ProductVideoCoverEditedData
import app.product.model.ProductVideoCoverUploadingResult
import app.coroutine.UploadProductVideoTask
import app.coroutine.DeleteProductVideoTask
import app.product.model.ProductVideoUploadingResult
import app.product.model.ProductVideoDeletingResult
import app.errors.DefaultContext
import app.errors.ErrorContext
import app.filters.ProductsFilterStore
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import app.paging.searchparams.SyncAwareSearchParams
import product.errors.ProductDeletedEvent
import app.product.events.ProductCopied
import app.product.events.ProductCopyError
import app.product.events.ProductSyncError
import app.product.events.VariationCopyError
import app.product.filter.StockFilter
import app.product.model.ProductVideoEditedData
import app.product.model.ProductsFilterSettings
import app.product.state.ProductDetailsState
import syncresults.SelectedProductChangedEvent
import syncresults.ProductsSyncStartedEvent
import com.ecwid.android.data.products.objects.Product
import app.productimage.ProductImageChanged
import app.products.events.ProductUpdated
import app.setup.state.SetupStateStore
import app.storage2.ApiCalls
import app.sync2.SyncErrorLogger
import app.sync2.SyncProgressLogger
import app.sync2.SyncService
import app.categories.callbacks.CategoriesLambda
import app.upload.ProductUploadingImage
import app.logging.Loggers
import app.product.model.ProductDetails
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Acts as the CacheStateListener, so a cache invalidation resets its state. As the PeriodCallback
 * it receives onStart, onCancel and onSelected, which load, push quantities and set a scanned
 * code.
 */
object ProductsModel : CacheStateListener, PeriodCallback {
    init {
        // A Kotlin object runs its init on first access, so registration only happens once some
        // code has touched ProductsModel.
        CacheStateListener.register(this)
    }

    /** This object, for the callers that read it as a field. */
    @JvmField
    val instance: ProductsModel = this

    val log = Loggers.forTag("ProductsModel")
    @JvmField
    val repository = ProductRepository()

    /** The repository, under the name some callers read it by. */
    val productsApi: ProductRepository get() = repository
    private val categoryRepository = CategoryRepository()
    private val apiCalls = ApiCalls()
    val setupStateStore = SetupStateStore()

    /**
     * Kept so startSync can pass the serialSyncLatestProducts method reference into
     * SyncService.observeSync.
     */
    private val syncService = SyncService
    /**
     * True from the moment startSync wins its compareAndSet. resetSync and onCacheInvalidated
     * clear it again, and while it stays true further startSync calls do nothing.
     */
    val syncStarted = AtomicBoolean()

    /**
     * Holds one pending quantity counter per product id, sorted by id. onCancel always takes the
     * lowest id first, and updateQuantityCounter drops an entry whose counter reaches zero.
     */
    val quantityUpdates = ConcurrentSkipListMap<Long, AtomicInteger>()
    /**
     * True while a quantity push is running. onCancel only starts a push when it can flip this
     * from false to true.
     */
    val quantityUpdating = AtomicBoolean()

    /**
     * The product id of the upload that processNextPendingFile started. onDownloadFinished
     * compares the last queued entry against it.
     */
    private var activeFileId: Long = 0L
    /**
     * Keys are files ordered by File.compareTo, which compares their path names, and values are
     * product ids. Queuing the same file twice keeps one entry with the later product id.
     */
    private val pendingFiles = ConcurrentSkipListMap<File, Long>()
    /**
     * True while processNextPendingFile has an upload under way. onDownloadFinished clears it
     * before it picks the next file.
     */
    val fileWriting = AtomicBoolean()

    /**
     * Details state per product id. currentProduct reads it, onProductQuantityUpdated and
     * storeProductDetails fill it, and an ENTITY_NOT_FOUND update error removes an entry.
     */
    val productDetailsById = ConcurrentHashMap<Long, ProductDetailsState>()
    private val pendingIds = ConcurrentSkipListSet<Long>()

    /**
     * While false, productsSearchListLoadingFunction skips ProductsFilterStore entirely, so an
     * active filter has no effect on searches. Invalidation resets it to false.
     */
    val cacheEnabled = AtomicBoolean()

    /**
     * Holds only the id. currentProduct resolves it through productDetailsById, so it yields null
     * once that entry is removed even though the id stays.
     */
    var currentProductId: Long? = null // current product that is viewing

    /** The product lists of the category screens, by root category id (null: the storefront's). */
    val pageListCache = SingleEntryCache<Long?, PagedListController<Product, *>>()

    /** The same cache, under the name the product pager reads it by. */
    val categoryCache get() = pageListCache

    /** Set while the products filter screen is open. */
    val isFilterOpened = AtomicBoolean()

    /**
     * Each loader's lambda ignores the search argument and hands its page and size to a query
     * task. The task's result goes to listener::setLoadedPage through subscribeAsync.
     */
    val sampleLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            subscribeAsync(listener::setLoadedPage, task = SampleProductsQuery(repository, page, size))
        }

    private val allProductsLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            subscribeAsync(listener::setLoadedPage, task = ProductListQuery(repository, page, size))
        }

    /**
     * Pages through FeaturedProductsQuery, and getLoaderForType returns it for
     * StockFilter.LOW_STOCK.
     */
    private val lowStockLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            subscribeAsync(listener::setLoadedPage, task = FeaturedProductsQuery(repository, page, size))
        }

    /**
     * Pages through CategoriesQuery, and getLoaderForType returns it for StockFilter.IN_STOCK.
     */
    private val inStockLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            subscribeAsync(listener::setLoadedPage, task = CategoriesQuery(repository, page, size))
        }

    /**
     * searchLoader and searchWithParamsLoader share one loading function but are separate
     * controllers, so each keeps its own pages and is reset on its own.
     */
    val searchLoader =
        PagedListController<Product, SyncAwareSearchParams>(
            Product::class.java,
            ::productsSearchListLoadingFunction
        )

    /**
     * Pages through ProductsQuery, and getLoaderForType returns it for StockFilter.ALL.
     */
    private val allProductsWithoutSamplesLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            subscribeAsync(listener::setLoadedPage, task = ProductsQuery(repository, page, size))
        }

    /**
     * The requested page and size are captured in PageRequestLambda. That lambda then receives
     * whatever ProductsFilterStore.load returns, on the main thread.
     */
    private val filteredLoader =
        PagedListController<Product, String?>(Product::class.java) { listener, search, page, size ->
            val datas = PageRequestLambda(page, size, listener)
            Single.fromCallable(CallableFunctionAdapter(ProductsFilterStore::load))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas::invoke)
        }


    val searchWithParamsLoader =
        PagedListController<Product, SyncAwareSearchParams>(
            Product::class.java,
            ::productsSearchListLoadingFunction
        )

    /**
     * Runs UpdateProductCategoriesTask for product id with the category list, then hands the
     * result or error to consumers bound to that id.
     */
    @JvmStatic
    fun loadPagedProducts(
        id: Long, pageId: Long?, main: Boolean, list: List<Long>
    ) {
        // Non-positive page ids are treated as missing
        val page = pageId?.takeIf { it > 0L }

        // For example, main=true with pageId 0 or null gives 1, main=true with pageId 5 gives 5,
        // and main=false gives -1 whatever pageId is.
        val pageId2 = if (main) {
            page ?: 1L
        } else {
            -1L
        }

        val datas = ProductCacheLambda(id)
        val errorData = ProductErrorLambda3(id)

        Single.fromCallable(
            UpdateProductCategoriesTask(
                repository,
                id,
                pageId2,
                list
            )::invoke
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(datas::invoke, errorData::invoke)
    }

    /**
     * Replaces the whole state for the id, whereas storeProductDetails keeps an existing state
     * object. onStart passes it as the load callback.
     */
    fun onProductQuantityUpdated(productDetails: ProductDetails) {
        productDetailsById.put(
            productDetails.productId,
            ProductDetailsState(
                productDetails.productId,
                productDetails.product,
                productDetails.uploadingDetails
            )
        )
        currentProductId = productDetails.productId
        // The event is posted only after both the map and currentProductId are set, so a listener
        // that reads currentProduct sees the new product.
        post(SelectedProductChangedEvent(productDetails.productId))
    }

    /** Keeps [product] as the details of its id (other state of that id stays) and makes it the current product. */
    fun storeProductDetails(product: Product) {
        val state = productDetailsById[product.productId]
        if (state != null) {
            state.product = product
        } else {
            productDetailsById[product.productId] = ProductDetailsState(product.productId, product)
        }
        currentProductId = product.productId
        // Posted after the map write, so listeners that read currentProduct get this product.
        post(SelectedProductChangedEvent(product.productId))
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun startSync() {
        // Only one caller can flip the flag, so repeated or concurrent calls subscribe one sync
        // until the flag is cleared again.
        if (syncStarted.compareAndSet(false, true)) {
            post(ProductsSyncStartedEvent())
            // Progress and errors are logged first. throttleFirst then lets only the first
            // progress item of each three-second window through before the switch to the main
            // thread.
            val observable =
                SyncService.observeSync(SyncService.cancellables, syncService::serialSyncLatestProducts)
                    .doOnNext(SyncProgressLogger)
                    .doOnError(SyncErrorLogger)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            // doOnError records the failure as non-fatal before ProductSyncFailureHandler receives
            // it.
            observable.doOnError(Consumer { NonFatalExceptionsManager.recordNonFatal(it) })
                .doOnTerminate(TerminateAction())
                .subscribe(ProductSyncSuccessHandler, ProductSyncFailureHandler, CachePolicy())
        }
    }

    /**
     * Any result other than Success also calls startSync, which does nothing if a sync is already
     * running. The event is posted after that either way.
     */
    fun postSyncResult(productId: Long, result: ProductResult) {
        if (result !is ProductResult.Success) {
            startSync()
        }
        // The when has no else branch, so the compiler requires it to cover every ProductResult
        // subtype. Each subtype maps to exactly one event.
        val event = when (result) {
            is ProductResult.Success -> ProductCopied(
                productId,
                result.copiedProduct
            )
            is ProductResult.ProductError -> ProductCopyError(
                productId,
                result.throwable
            )
            is ProductResult.SyncError -> ProductSyncError(
                productId,
                result.copiedProduct
            )
            is ProductResult.VariationError -> VariationCopyError(
                productId,
                result.copiedProduct
            )
        }
        post(event)
    }

    /**
     * Data without changes (hasData false) sends nothing and posts no event. updateProductAwait
     * instead resumes with a failure in that case.
     */
    fun updateProduct(productId: Long, data: ProductEditedData) {
        val errorContext = DefaultContext
        if (data.hasData()) {
            val datas = ProductObjectLambda(productId, data)
            val errorData = ProductFailureLambda3(productId, data, errorContext)
            repository.updateProduct(productId, data, datas, errorData)
        }
    }

    /**
     * Runs when an upload completes. It posts the image change, releases the upload flag and then
     * starts what is still queued.
     */
    fun onDownloadFinished(
        productId: Long,
        product: ProductDetails,
        isCover: Boolean
    ) {
        post(
            ProductImageChanged(productId, product, isCover)
        )
        fileWriting.set(false)
        var pair = pendingFiles.lastEntry()
        // If the queue is empty, or its last entry belongs to another product than activeFileId,
        // that last entry is polled and uploaded as a gallery file at once. For example, with
        // a.jpg→7 and b.jpg→9 queued and activeFileId 7, b.jpg is sent here.
        // processNextPendingFile then takes a.jpg.
        if ((pair == null) || (pair.value != activeFileId)) {
            pair = pendingFiles.pollLastEntry()
            if (pair != null) {
                saveProductsFile(pair.value, pair.key, false)
            }
        }
        processNextPendingFile(false)
    }

    /** A saved product: the details state that screens read holds it before they hear of it. */
    fun postProductUpdated(productId: Long, product: Product, data: ProductEditedData) {
        productDetailsById[productId]?.product = product
        // Sticky, so a subscriber that registers later still receives the most recent
        // ProductUpdated.
        postStickyEvent(
            ProductUpdated(productId, product, data)
        )
    }

    /**
     * Picks one of three tasks. With an active filter it uses FetchProductPageTask and ignores the
     * search text. Without one, a search (isSearch true) runs ProductSearchQuery with errors
     * ignored, and anything else runs ProductsPageLoader. A null search counts as not a search and
     * gives empty text.
     */
    fun productsSearchListLoadingFunction(
        listener: PageReceiver<Product>,
        search: SyncAwareSearchParams?,
        page: Int,
        size: Int
    ) {
        val filterStore = if (cacheEnabled.get()) {
            ProductsFilterStore
        } else {
            null
        }
        val filter = filterStore?.getActiveFilter()

        if (filter == null) {
            val datas = listener::setLoadedPage
            val text = search?.text ?: ""
            if (search?.isSearch == true) {
                Single.fromCallable(
                    ProductSearchQuery(
                        repository,
                        text,
                        page,
                        size
                    )::invoke
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas::invoke, IgnoreError::invoke)
            } else {
                subscribeAsync(
                    datas,
                    task = ProductsPageLoader(
                        repository,
                        text,
                        page,
                        size
                    )
                )
            }
        } else {
            subscribeAsync(listener::setLoadedPage, task = FetchProductPageTask(repository, filter, page, size))
        }
    }

    /**
     * Gets or creates the product's counter and lets function change it. Whatever function returns
     * decides whether the entry stays; for example, a decrement from 1 returns 0 and removes it.
     */
    fun updateQuantityCounter(productId: Long, function: (AtomicInteger) -> Int) {
        var result = quantityUpdates[productId]
        if (result == null) {
            result = AtomicInteger()
            quantityUpdates.put(productId, result)
        }
        // A counter that dropped to zero is no longer tracked
        function(result).takeIf { it == 0 }?.let {
            quantityUpdates.remove(productId)
        }
        // Sent at once, or after the quantity push in flight (ProductReference calls onCancel again).
        onCancel()
    }

    /**
     * Runs CategoriesLambda on io, and AccountRefreshSuccessHandler or AccountRefreshErrorHandler
     * gets the outcome on the main thread.
     */
    fun refreshAccountInfo() {
        Single.fromCallable(CategoriesLambda(repository, 2)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AccountRefreshSuccessHandler, AccountRefreshErrorHandler)
    }

    /**
     * A missing id yields a new empty state that is not stored, so changes made to it are not kept
     * in the map.
     */
    @JvmStatic
    fun getProductDetails(productId: Long): ProductDetailsState =
        productDetailsById[productId] ?: ProductDetailsState(productId)

    /**
     * Unlike getProductDetails, this stores the new state and posts SelectedProductChangedEvent,
     * but only when it creates one. currentProductId is left unchanged.
     */
    fun getOrCreateProductDetails(productId: Long): ProductDetailsState {
        var state = productDetailsById[productId]
        if (state == null) {
            state = ProductDetailsState(productId)
            productDetailsById.put(productId, state)
            post(SelectedProductChangedEvent(productId))
        }
        return state
    }

    /**
     * Suspends on the repository load and returns the loaded product, which may be null.
     */
    suspend fun awaitProductLoaded(productId: Long): Product? =
        repository.loadProductSuspend(productId, null).product

    /**
     * Returns the shared controller for the filter, so every caller asking for the same filter
     * sees the same pages. The when is exhaustive over StockFilter.
     */
    fun getLoaderForType(filterType: StockFilter): PagedListController<Product, *> =
        when (filterType) {
            StockFilter.ALL -> allProductsWithoutSamplesLoader
            StockFilter.IN_STOCK -> inStockLoader
            StockFilter.LOW_STOCK -> lowStockLoader
            StockFilter.SEARCH -> searchLoader
            StockFilter.FILTER -> filteredLoader
        }

    val currentProduct: Product?
        get() {
            return currentProductId?.let {
                productDetailsById[it]?.product
            }
        }

    /** The current product, for the callers that ask for it by call. */
    @JvmName("currentProductOrNull")
    fun getCurrentProduct(): Product? = currentProduct

    /**
     * When the product no longer exists on the server, this starts a sync, drops the product's
     * state and posts a sticky ProductDeletedEvent. The update error itself is posted in every
     * case.
     */
    fun handleProductUpdateError(
        productId: Long,
        product: ProductEditedData,
        throwable: Throwable,
        scope: ErrorContext
    ) {
        val event = ProductUpdateError(productId, product, throwable, scope)

        if (event.errorType == ProductUpdateError.ErrorType.ENTITY_NOT_FOUND) {
            startSync()
            productDetailsById.remove(productId)
            postStickyEvent(
                ProductDeletedEvent(productId)
            )
        }
        post(event)
    }

    /**
     * Adapter that takes the throwable second and always uses DefaultContext.
     */
    fun onProductUpdateError(
        productId: Long,
        product: Throwable,
        data: ProductEditedData
    ) {
        handleProductUpdateError(productId, data, product, DefaultContext)
    }

    /**
     * Posts on EventBus's default instance. Each subscriber receives the event on the thread its
     * subscription mode asks for.
     */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /** Posts [event] on the event bus; a null event posts nothing. */
    fun postEvent(event: Any?) {
        if (event != null) post(event)
    }

    /** Lets the next startSync run a sync again. */
    fun resetSync() = syncStarted.set(false)

    /**
     * EventBus keeps this as the latest sticky event of its type until another one replaces it.
     */
    fun postStickyEvent(event: Any) {
        EventBus.getDefault().postSticky(event)
    }

    /** Sets the cover image of video [productId] (its id) of product [commerceId]; the update is posted, the result handed back. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchProductList(
        commerceId: Long, productId: String, uploadRequest: ProductVideoCoverEditedData
    ): Result<ProductVideoCoverUploadingResult> = suspendCancellableCoroutine<Any?> { r ->
        val datas = ProductCompletionLambda(commerceId, r)
        val errorData = ProductFailureLambda(commerceId, r)

        // The coroutine stays suspended until one of the two consumers, which both hold r, is
        // called on the main thread. The value they resume with is cast to the Result type after
        // the suspension returns.
        Single.fromCallable(UpdateProductVideoTask(repository, commerceId, productId, uploadRequest)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(datas::invoke, errorData::invoke)
    } as Result<ProductVideoCoverUploadingResult>

    /**
     * Starts at most one queued upload: only the caller that flips fileWriting polls the first
     * entry by file order. The isCover given here applies to whichever file is polled, not
     * necessarily the one just queued. An empty queue releases the flag again.
     */
    fun processNextPendingFile(isCover: Boolean) {
        if (fileWriting.compareAndSet(false, true)) {
            val pair = pendingFiles.pollFirstEntry()
            if (pair != null) {
                activeFileId = pair.value
                saveProductsFile(activeFileId, pair.key, isCover)
            } else {
                fileWriting.set(false)
            }
        }
    }

    /**
     * Data without changes resumes at once with an IllegalArgumentException failure and never
     * reaches the repository. Otherwise the success and failure consumers resume r.
     */
    suspend fun updateProductAwait(
        productId: Long,
        product: ProductEditedData,
        errorContext: ErrorContext = DefaultContext
    ): Result<Product> = suspendCancellableCoroutine { r ->
        if (!product.hasData()) {
            r.resume(Result.failure(IllegalArgumentException("Data for product updating must not be empty.")))
        } else {
            val datas = ProductDetailResumeLambda(productId, product, r)
            val errorData = ProductFailureResumeLambda(productId, product, errorContext, r)
            repository.updateProduct(
                productId,
                product,
                datas,
                errorData
            )
        }
    }

    /**
     * Loads the product, and onProductQuantityUpdated replaces its state and makes it the current
     * product.
     */
    override fun onStart(productId: Long) {
        repository.loadProductAsync(productId, this::onProductQuantityUpdated, null)
    }

    /**
     * Resets every loader, the page list cache, the details map, both queues and all flags. The
     * next sync, quantity push and file upload therefore start from empty state, and filtered
     * search stays off until cacheEnabled is set again.
     */
    override fun onCacheInvalidated() {
        allProductsLoader.reset()
        inStockLoader.reset()
        lowStockLoader.reset()
        searchLoader.reset()
        sampleLoader.reset()
        allProductsWithoutSamplesLoader.reset()
        filteredLoader.reset()
        searchWithParamsLoader.reset()
        pageListCache.clear()
        productDetailsById.clear()
        pendingIds.clear()
        quantityUpdates.clear()
        quantityUpdating.set(false)
        syncStarted.set(false)
        pendingFiles.clear()
        fileWriting.set(false)
        activeFileId = 0
        cacheEnabled.set(false)
    }

    override fun onCancel() {
        if (quantityUpdating.compareAndSet(false, true)) {
            // The entry is removed before the push, so a change that arrives while the push runs
            // goes into a new counter that starts at zero.
            val pair = quantityUpdates.pollFirstEntry()
            if (pair != null) {
                val value = pair.value
                val productId = pair.key
                // The counter's value is read once here, and the polled counter is not tracked
                // afterwards.
                val quantity = value.get()

                // On success the update is posted and the next queued push starts.
                val datas = app.productdisplay.ProductReference(this, 1)
                val errorData = LoadFailureLambda(productId)

                Single.fromCallable(UpdateProductQuantityTask(repository, productId, quantity)::invoke)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas::invoke, errorData::invoke)
            } else {
                quantityUpdating.set(false)
            }
        }
    }

    override fun onSelected(productId: Long, searchText: String) {
        // The scanned code (searchText) becomes the product's UPC; the product read back is posted
        // as updated, a failure as an update error.
        val datas = ProductObjectLambda(productId, ProductEditedData())

        // If the task returns something other than a Product, the cast throws inside the callable.
        // The error consumer then reports it through onProductUpdateError with empty edit data.
        Single.fromCallable<Any> {
            SyncTimestampTask(
                repository,
                productId,
                searchText
            ).invoke() as Product
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ datas(it as Product) }, { onProductUpdateError(productId, it, ProductEditedData()) })
    }

    /**
     * The queue is keyed by file, so a file that is already queued only gets its product id
     * replaced before an upload is attempted.
     */
    fun putPendingFile(productId: Long, file: File, isCover: Boolean) {
        pendingFiles.put(file, productId)
        processNextPendingFile(isCover)
    }

    fun saveProductsFile(productId: Long, file: File, isCover: Boolean) {
        // isCover chooses the upload task: a gallery file upload when false, a cover image upload when true.
        if (!isCover) {
            // Neither branch touches fileWriting or activeFileId; processNextPendingFile and
            // onDownloadFinished manage those. Both branches pass this object to their id lambda
            // and isCover to their sync lambda.
            val datas = ProductIdLambda(productId, this)
            val data = ProductSyncLambda(productId, isCover)
            val errorData = SyncFailureLambda(productId)

            Single.fromCallable(
                UploadProductFileTask(
                    repository,
                    productId,
                    file,
                    datas
                )::invoke
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::invoke, errorData::invoke)

        } else {
            val datas = ProductIdLambda2(productId, this)
            val data = ProductSyncLambda2(productId, isCover)
            val errorData = SyncFailureLambda2(productId)

            Single.fromCallable(
                ProductSyncTask(
                    repository,
                    productId,
                    file,
                    datas
                )::invoke
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::invoke, errorData::invoke)
        }
    }

    /** Adds the video [videos] to product [productId]; the update is posted, the result handed back (a failure as a value). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadProductDetailsSuspend(
        productId: Long,
        videos: ProductVideoEditedData
    ): Result<ProductVideoUploadingResult> =
        suspendCancellableCoroutine<Any?> { r ->
            val datas = ProductCompletionLambda3(productId, r)
            val errorData = ProductFailureLambda4(productId, r)

            // Same pattern as the cover update: the numbered consumers resume r on the main
            // thread, and the result is cast when the call returns.
            Single.fromCallable(
                UploadProductVideoTask(
                    repository,
                    productId,
                    videos
                )::invoke
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas::invoke, errorData::invoke)
        } as Result<ProductVideoUploadingResult>

    /** Deletes the video [sku] (its id) of product [productId]; the update is posted, the result handed back. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBySkuSuspend(productId: Long, sku: String): Result<ProductVideoDeletingResult> =
        suspendCancellableCoroutine<Any?> { r ->
           val datas = ProductCompletionLambda2(productId, r)
           val errorData = ProductFailureLambda2(productId, r)

           // Deletion follows the same pattern, with its own pair of consumers holding r.
           Single.fromCallable(DeleteProductVideoTask(repository, productId, sku)::invoke)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(datas::invoke, errorData::invoke)
        } as Result<ProductVideoDeletingResult>

    /** Loads product [productId] (with its variations) and keeps it as the current product; SelectedProductChangedEvent follows. */
    fun loadVariations(productId: Long) {
        // If the loaded details carry no product, nothing is stored and no event is posted.
        repository.loadProductAsync(productId, { details -> details.product?.let(::storeProductDetails) }, null)
    }

    fun scheduleDelayedPost(productId: Long) {
        // The loaded details object itself is posted on the event bus as soon as the load callback
        // runs; nothing here waits before posting.
        repository.loadProductAsync(productId, this::post, null)
    }

    /**
     * Whether a product already uses the SKU [storeId]: the server's products are searched for it as a keyword and
     * one with exactly that SKU counts. A failed lookup is a failure result.
     */
    suspend fun fetchStoreInfoSuspend(storeId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        // Any exception, such as a failed call or a response of another type, becomes a failure
        // result. For example, with SKU A1, results with SKUs A10 and A1 give true, while A10
        // alone gives false.
        runCatching {
            val response = CallExecutor.execute(ProductSearchCall(repository.remoteApi, storeId, 0, SKU_LOOKUP_LIMIT)) as ProductsResponse
            response.items.any { it.sku == storeId }
        }
    }

    /**
     * The size of the single page, starting at offset 0, that the SKU lookup examines.
     */
    private const val SKU_LOOKUP_LIMIT = 100

    /** Uploads [image] to its product; the product with its images is then posted as changed, a failure as an image error. */
    fun loadOrderSummary(image: ProductUploadingImage) {
        // Reuses the success and failure lambdas of the gallery upload but bypasses the pending
        // file queue and fileWriting.
        val datas = ProductSyncLambda(image.productId, image.isCoverImage)
        val data = SyncFailureLambda(image.productId)

        Single.fromCallable(SyncProductTask(image, repository)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(datas::invoke, data::invoke)
    }
}
