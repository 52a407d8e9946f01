/*
 * Holds the dependencies and per-sync caches, plus the functions that start, restore and cancel
 * syncs. startSharedSync lets concurrent callers of one cache share a single run and its progress
 * Observable; that run executes on an io thread, and its cache slot is cleared when it ends.
 * restoreOrRunSync first replays any SyncParams saved for a tag, then builds fresh params from the
 * local and remote dates. In both cases it deletes the saved params unless the listener saw an
 * error. Running syncs register an ActionCancellable in cancellables, so cancelAll can flag every
 * one of them and reset syncFlags.
 */
package app.sync2

import app.cache2.SyncCache
import app.categories.storage.CategoriesStorage
import app.core2.TimeConstants
import app.customergroups.CustomerAddressStorage
import app.di10.RepositoryGroup
import server.endpoints.KoinAccess as KoinExtensions
import app.orders.OrdersStorage
import app.products.query.ProductStorage
import app.producttypes.storage.ProductTypeStorage
import app.core2.RetrofitHolder
import app.realm2.LegacyRealm
import com.ecwid.android.data.producttypes.api.network.ProductTypesApi
import app.refresh.RefreshService
import app.stats.AbandonedCartsStorage
import app.zaldenix.ProductsNetworkApi
import app.sync.callbacks.SyncProgress
import app.sync.core.SyncCallback
import app.sync.params.SyncParamsDeleter
import app.sync.params.SyncParamsLoader
import app.sync.params.SyncParamsUpdater
import categories3.CategoryRemoteDataSource
import com.ecwid.android.common.sync.storage.SyncParamsStorage
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsRepository
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.intercommunication.AbstractApplication
import customers.api.CustomerRepository
import di.LazyInjection
import melmevel.mapping.CouponSyncRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import lateststats.LatestStatsStorage
import logging.LoggerFactory as AppLoggers
import org.koin.core.context.GlobalContext
import reviews.ReviewsSyncHelper
import server.endpoints.KoinAccess
import stats.DateSupplier
import stats.LatestStatsProvider
import sync2.OrdersSyncResult
import solronex.TrackingNumberRulesStorage
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Being a Kotlin object, all of this state is process-wide and shared by every sync started
 * through it.
 */
object SyncService {

    val logger = AppLoggers.create("SyncService")
    val app: AbstractApplication = RepositoryGroup.REPOSITORY.application
    val syncRepositoryLazy = LazyInjection.inject(LatestStatsProvider::class.java)
    /**
     * Holds the last-synced dates per entity, such as orders, reviews and abandonedSales, which
     * the sync actions read and write.
     */
    val dispatcher = LatestStatsStorage()
    val couponsRepository =
        KoinAccess.koinOf(GlobalContext).get<CouponSyncRepository>()

    val settings = KoinExtensions.koinOf(GlobalContext).get<ReviewsSyncHelper>()

    /**
     * Object initializers run top to bottom, so this block has to stay below settings, or settings
     * would still be unassigned when it runs.
     */
    init {
        settings.updateState = FlowSyncProductReviewsAction
    }

    // dependencies
    internal val abandonedCartsApi: AbandonedCartsRepository = AbandonedCartsRepository()
    val abandonedCartsStorage: AbandonedCartsStorage = AbandonedCartsStorage()
    val customerRepository: CustomerRepository = CustomerRepository()
    val customerStorageApi: CustomerStorageApi = CustomerStorageApi()
    val customerAddressStorage: CustomerAddressStorage = CustomerAddressStorage()
    internal val customerGroupsStorage: CustomerGroupsStorageApi = CustomerGroupsStorageApi()
    val ordersNetworkApi: OrdersNetworkApi = OrdersNetworkApi()
    val ordersStorage: OrdersStorage = OrdersStorage()
    val productsNetworkApi: ProductsNetworkApi = ProductsNetworkApi()
    val productStorage: ProductStorage = ProductStorage()
    val productTypeStorage: ProductTypeStorage = ProductTypeStorage()
    /**
     * Created on first use, so RetrofitHolder.instance only needs to be ready by then, not when
     * SyncService loads.
     */
    val productTypesApi: ProductTypesApi by lazy { RetrofitHolder.instance.create(ProductTypesApi::class.java) }
    val categoryRemoteDataSource: CategoryRemoteDataSource = CategoryRemoteDataSource()
    val categoriesStorage: CategoriesStorage = CategoriesStorage()
    val trackingNumberRulesStorage: TrackingNumberRulesStorage = TrackingNumberRulesStorage()
    val cacheLazy = LazyInjection.inject(RefreshService::class.java)

    val syncFlags = DashboardFeature()
    /**
     * Each slot holds the Observable of the run currently using it, or null when no run is active;
     * callers that pass the same slot share that run.
     */
    val syncCache1 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache2 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache3 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache4 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache5 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache6 = SyncCache<Observable<OrdersSyncResult>>()
    val syncCache7 = SyncCache<Observable<OrdersSyncResult>>()
    /** The caches of the carts', customers' and categories' syncs, under the names their callers read. */
    val cachePolicy get() = syncCache1
    val POLICY get() = syncCache2
    val categoriesSync get() = syncCache3
    val syncParamsStorage = SyncParamsStorage()
    val cancellables = SyncCancellables()

    /**
     * Resolved on first read through syncRepositoryLazy, not when the object initializes.
     */
    val syncRepository: LatestStatsProvider get() = syncRepositoryLazy.value

    /**
     * Persists params with syncProgress attached, keyed by tag, so that a later restoreOrRunSync
     * under the same tag resumes from it. The tag argument overrides params.tag.
     */
    fun saveSyncState2(tag: String, params: SyncParams, syncProgress: SyncProgress?) {
        val withState = params.copy(syncState = syncProgress)
        logger.logArgs(tag, withState, "saveSyncState(tag = {}) -> {}")
        val updated = withState.copy(tag = tag)
        LegacyRealm.writeUserRealm(SyncParamsUpdater(updated, syncParamsStorage))
    }

    /**
     * Returns the progress Observable of the run already active on cache, or starts sync and
     * returns the new listener's Observable. The check and the set both happen under cache.lock,
     * so when two callers race, only one of them runs sync.
     */
    fun startSharedSync(
        cache: SyncCache<Observable<OrdersSyncResult>>,
        sync: (ActionCancellable, SyncListener) -> Unit
    ): Observable<OrdersSyncResult> {
        app.initAnalytics()
        val listener = SyncListener()
        // For example, a second caller that arrives while a first run is active finds that run's
        // subject in the slot, so the identity check below sends it that subject instead.
        val observable = synchronized(cache.lock) {
            if (cache.observable == null) {
                cache.observable = listener.observable
            }
            return@synchronized cache.observable
        }
        // another caller already runs this sync: share its progress
        if (observable != null && observable != listener.observable) {
            return observable
        }
        // The cancellable is not added to cancellables here, so cancelAll reaches it only when
        // sync registers it itself, as restoreOrRunSync and observeSync do.
        val cancellable = ActionCancellable()
        Single.fromCallable(SyncCallable(sync, cancellable, listener))
            .subscribeOn(Schedulers.io())
            .doOnEvent { _, _ ->
                synchronized(cache.lock) {
                    cache.observable = null
                }
            }
            .subscribe(UnitConsumer, Consumer { listener.onError(it) })
        // A PublishSubject replays nothing, so a subscriber that attaches late misses any progress
        // already emitted.
        return listener.observable
    }

    /** [startSharedSync] for the coupons' sync, which shares [syncCache5]. */
    fun startSharedSync(sync: (ActionCancellable, SyncListener) -> Unit): Observable<OrdersSyncResult> =
        startSharedSync(syncCache5, sync)

    /**
     * Runs [sync] as [startSharedSync] does, its cancellable held in [cancellables] from the start, so that
     * [cancelAll] stops it before its first step too.
     */
    fun observeSync(
        cancellables: SyncCancellables,
        sync: (ActionCancellable, SyncListener) -> Unit
    ): Observable<OrdersSyncResult> = startSharedSync(syncCache4) { cancellable, listener ->
        cancellables.addCancellable(cancellable)
        // The finally block stops cancellables from keeping the cancellable once sync has returned
        // or thrown.
        try {
            sync(cancellable, listener)
        } finally {
            cancellables.removeCancellable(cancellable)
        }
    }

    /**
     * These run on the caller's thread and use no cache; to run them in the background and share
     * their progress, wrap them in startSharedSync or observeSync.
     */
    fun serialSyncLatestCoupons(cancellable: ActionCancellable, listener: SyncListener) =
        CouponsSyncReference().invoke(cancellable, listener)

    fun serialSyncLatestCustomers(cancellable: ActionCancellable, listener: SyncListener) =
        CustomerGroupsSyncReference().invoke(cancellable, listener)

    fun serialSyncLatestCategories(cancellable: ActionCancellable, listener: SyncListener) =
        CategoriesSyncReference().invoke(cancellable, listener)

    /** The product types first, then the products. */
    fun serialSyncLatestProducts(cancellable: ActionCancellable, listener: SyncListener) =
        ProductTypesSync().invoke(cancellable, listener)

    /**
     * @param callback called on completion
     */
    @JvmOverloads
    fun cancelAll(callback: (() -> Unit)? = null) {
        // cancellables.lock is held throughout, so no sync can register or deregister while the
        // set is flagged and cleared. Each cancellable's own lock guards its flag.
        synchronized(cancellables.lock) {
            val items = cancellables.items
            items.forEach { cancellable ->
                synchronized(cancellable.lock) {
                    cancellable.cancelled = true
                    cancellable.logger.logMessage("cancel()")
                }
            }
            logger.logArg(items.size, "All syncs cancelled ({})")

            // Syncs that deregister later still call remove, and removing an item that is already
            // gone from a HashSet does nothing.
            items.clear()
            synchronized(syncFlags) {
                syncFlags.isRunning = false
                syncFlags.isPending = false
            }
            // The callback runs while cancellables.lock is still held, even when no syncs were
            // registered.
            callback?.invoke()
        }
    }

    /**
     * Runs block with the saved params for tag when there are any. It then runs block again with
     * fresh params unless the restored run ended through cancellation or an error. Fresh params
     * are built only when the remote date is after the local date.
     */
    fun restoreOrRunSync(
        tag: String,
        localDateProvider: () -> Date,
        remoteDateSupplier: DateSupplier,
        cancellable: ActionCancellable,
        listener: SyncListener,
        block: (SyncParams) -> Unit
    ) {
        val localTag = tag
        // A null result means nothing was saved under this tag, and the restore step is skipped.
        val state = LegacyRealm.readUserRealm(SyncParamsLoader(syncParamsStorage, localTag))
        logger.logArgs(localTag, state, "restoreSyncParams(tag = {}) -> {}")
        if (state != null) {
            logger.logArg(state, "restoredSync(params = {})")
            val suppressCompletion = listener.suppressCompletion
            val cancelled = listener.cancelled
            // While armed, the flag makes the listener swallow the restored run's first
            // onComplete, so the caller's Observable stays open for the fresh sync that follows.
            suppressCompletion.set(true)
            cancellables.addCancellable(cancellable)
            val result = try {
                block(state)
                // Saved state is deleted only when no error reached the listener; after a failure
                // it stays for the next attempt.
                if (!listener.failed.get()) {
                    val tag = state.tag
                    LegacyRealm.writeUserRealm(SyncParamsDeleter(syncParamsStorage, tag))
                    logger.logArg(tag, "clearSyncState(tag = {})")
                }
                // cancelled is set by onCancel, onError or an unsuppressed onComplete. For
                // example, a restored run that completes normally has its onComplete swallowed,
                // leaves cancelled false, and falls through to a fresh sync.
                cancelled.get()
            } catch (e: Throwable) {
                // A throwing block disarms suppression so that the next onComplete reaches
                // subscribers. The exception itself is dropped.
                suppressCompletion.set(false)
                cancelled.get()
            }
            if (result) {
                cancellables.removeCancellable(cancellable)
                return
            }
        }

        // no finished restored sync: sync from the local date
        val localDate = localDateProvider()
        val remoteDate = remoteDateSupplier.invoke()
        // A remote date equal to or older than the local date means there is nothing new. For
        // example, local 1000 ms and remote 1000 ms report completion without calling block.
        if (!remoteDate.after(localDate)) {
            listener.onComplete()
            return
        }
        // The start moves back by defaultTimeoutMillis and is clamped at zero; for example, a
        // local time of 500 ms with a timeout of 1000 ms gives Date(0).
        val throttledStartDate = Date(max(0L, localDate.time - TimeConstants.defaultTimeoutMillis))
        // The end reaches past the remote date by retryIntervalMillis. The max with zero only
        // matters if the sum is negative.
        val maxDate = Date(max(0L, remoteDate.time + TimeConstants.retryIntervalMillis))
        // syncState is null, so the chain in SyncOrdersAction starts from a new SyncProgress.
        val params = SyncParams(localTag, localDate, remoteDate, throttledStartDate, maxDate, null)
        logger.logArg(params, "regularSync(params = {})")
        cancellables.addCancellable(cancellable)
        // The finally block deregisters the cancellable even when block throws, and the exception
        // still propagates to the caller.
        try {
            block(params)
            if (!listener.failed.get()) {
                LegacyRealm.writeUserRealm(SyncParamsDeleter(syncParamsStorage, localTag))
                logger.logArg(localTag, "clearSyncState(tag = {})")
            }
        } finally {
            cancellables.removeCancellable(cancellable)
        }
    }

    /**
     * The cancellables of running syncs, guarded by lock. Because items is a HashSet, adding the
     * same cancellable twice keeps one entry.
     */
    class SyncCancellables {

        val lock = Any()
        val items = HashSet<ActionCancellable>()

        fun addCancellable(cancellable: ActionCancellable) {
            synchronized(lock) {
                items.add(cancellable)
                logger.logArg(cancellable, "addCancellable({})")
            }
        }

        fun removeCancellable(cancellable: ActionCancellable) {
            synchronized(lock) {
                items.remove(cancellable)
                logger.logArg(cancellable, "removeCancellable({})")
            }
        }
    }

    /**
     * Turns SyncCallback events into a PublishSubject of OrdersSyncResult. Terminal events set
     * cancelled, and restoreOrRunSync reads that flag to decide whether to stop.
     */
    class SyncListener : SyncCallback {

        val logger = AppLoggers.create("SyncListener")
        val subject = PublishSubject.create<OrdersSyncResult>()
        /**
         * This is the same object as subject, so startSharedSync can compare listeners'
         * observables by reference.
         */
        val observable = subject
        val cancelled = AtomicBoolean()
        val failed = AtomicBoolean()
        val suppressCompletion = AtomicBoolean()

        /**
         * Each call emits one OrdersSyncResult holding current and max.
         */
        override fun onProgress(current: Int, max: Int) {
            subject.onNext(OrdersSyncResult(current, max))
            logger.logArgs(current, max, "onProgress(complete = {}, total = {})")
        }

        /**
         * Subscribers see cancellation as an InterruptedException error. failed stays false, so
         * restoreOrRunSync still deletes the saved state.
         */
        override fun onCancel() {
            cancelled.set(true)
            subject.onError(InterruptedException("Sync was cancelled"))
            logger.logMessage("onCancel()")
        }

        override fun onComplete() {
            // compareAndSet swallows exactly one onComplete while suppression is armed and disarms
            // it, so the next call completes normally.
            if (suppressCompletion.compareAndSet(true, false)) {
                return
            }
            cancelled.set(true)
            subject.onComplete()
            logger.logMessage("onComplete()")
        }

        /**
         * Also sets failed, which makes restoreOrRunSync keep the saved SyncParams for the tag.
         */
        override fun onError(e: Throwable) {
            cancelled.set(true)
            failed.set(true)
            subject.onError(e)
            logger.logError("onError({})", e)
        }
    }
}
