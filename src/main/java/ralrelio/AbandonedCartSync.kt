/*
 * Runs abandoned-cart syncing and paged loading from one process-wide singleton that registers
 * itself for cache invalidation. Every load shares syncRepository; background work runs on RxJava
 * io or computation schedulers, and results come back on the main thread as events sent through
 * post or as pages handed to receivers. startSync uses syncRunning to keep runs from overlapping,
 * and onCacheInvalidated empties both the pager and pendingLoads.
 */
package ralrelio

import android.annotation.SuppressLint
import app.prilera.AbandonedCart
import app.prilera.AbandonedCartLoadedEvent
import app.account.CacheStateListener
import app.cache2.SingleEntryCache
import app.cart2.AbandonedCartsUpdatedEvent as AbandonedCartsChanged
import app.cart2.AbandonedCartsSyncFailed
import app.cart2.AbandonedCartsSyncStarted
import app.cart3.CartCountErrorHandler
import app.cart3.CartCountLoader
import app.cart3.CartPageLoader
import app.cart3.CartPageStore
import app.cart3.CartRepository
import app.cart3.CartStatsCheck
import app.cart3.HideCartErrorHandler
import app.cart3.NetworkClient
import app.cart3.NotifyCartLambda
import app.cart3.OrderDetailsCacheStorage
import app.cart3.SaveCartLambda
import app.core2.FeedbackEmailSender
import app.core2.UnitCallable
import app.core2.UnitConsumer
import app.core2.ValueCallable
import app.core2.subscribeAsync
import app.multilingual.editor.EditorActionLambda
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import app.sync2.SyncCartsReference
import app.sync2.SyncService
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import sync2.OrdersSyncResult

object AbandonedCartSync: CacheStateListener {

	init {
		// Runs when the object is first accessed, before the fields below are set, since Kotlin
		// runs initializers in text order.
		CacheStateListener.register2(this)
	}
	@JvmField
	internal val LOG = sn0.c_2.b(AbandonedCartSync::class.java)
	@JvmField
	internal val syncRepository = CartRepository()
	@JvmField
	internal val syncRunning = AtomicBoolean()
	private val cartStore = NetworkClient()
	private val pageStore = CartPageStore()
	private val loadingLatch = FeedbackEmailSender()
	private val cartCache = OrderDetailsCacheStorage()
	/**
	 * Gets its pages from abandonedCartsListLoadingFunction.
	 */
	internal val pageLoader = PagedListController<AbandonedCart, String>(
		AbandonedCart::class.java,
		::abandonedCartsListLoadingFunction
	)
	@JvmField
	internal val pendingLoads = SingleEntryCache<String, AbandonedCartLoadedEvent>()

	fun post(event: Any) {
		um0.c_2.b().e(event)
	}

	@SuppressLint("CheckResult")
	@JvmStatic
	fun startSync() {
		// compareAndSet lets only one caller start a run; while syncRunning is true, later calls
		// do nothing and post no event.
		if (syncRunning.compareAndSet(false, true)) {
			AbandonedCartSync.post(AbandonedCartsSyncStarted())
			// throttleFirst passes the first result and drops any others within the next three
			// seconds; doOnError records a failure as non-fatal before SyncErrorConsumer posts the
			// failed event.
			SyncService.startSharedSync(SyncService.cachePolicy, SyncCartsReference())
				.throttleFirst(3, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(ErrorReporter)
				.doOnTerminate(SyncFlagResetAction())
				.subscribe(ContentChangedConsumer, SyncErrorConsumer, AbandonedCartSyncAction())
		}
	}

	fun syncLatest() {
		val mainThread: (Any) -> Unit = ::post
		val errorHandler = CartCountErrorHandler(syncRepository)
		// The result is discarded; this only runs the check on the computation scheduler for its
		// side effects.
		Single.fromCallable(UnitCallable(CartStatsCheck(syncRepository, mainThread)))
			.subscribeOn(Schedulers.computation())
			.subscribe(UnitConsumer.INSTANCE)
		// Runs independently of the check above, so the two may finish in either order; the value
		// is posted on the main thread and failures go to errorHandler.
		Single.fromCallable(ValueCallable(EditorActionLambda(syncRepository, 1)))
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(mainThread::invoke, errorHandler::invoke)
	}

	override fun onCacheInvalidated() {
		pageLoader.reset()
		pendingLoads.clear()
	}

	fun loadPage(orderId: String) {
		val callback = SyncCallback(this)
		// Loading runs on an io thread, and the callback is notified on the main thread with the
		// same orderId.
		Single.fromCallable(SaveCartLambda(syncRepository, orderId)::invoke)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(NotifyCartLambda(callback, orderId)::invoke, HideCartErrorHandler(syncRepository)::invoke)
	}

	private object ErrorReporter : Consumer<Throwable> {
		@Throws(Exception::class)
		override fun accept(throwable: Throwable) {
			NonFatalExceptionsManager.recordNonFatal(throwable)
		}
	}

	private object ContentChangedConsumer : Consumer<OrdersSyncResult> {
		@Throws(Exception::class)
		override fun accept(syncResult: OrdersSyncResult) {
			LOG.info("Sync abandoned cart  - content changed")
			AbandonedCartSync.post(AbandonedCartsChanged())
		}
	}

	private object SyncErrorConsumer : Consumer<Throwable> {
		@Throws(Exception::class)
		override fun accept(t: Throwable) {
			LOG.error("Sync abandoned cart error ${t.message}")
			AbandonedCartSync.post(AbandonedCartsSyncFailed())
		}
	}

	private fun abandonedCartsListLoadingFunction(
		callback: PageReceiver<*>,
		token: String?,
		pageSize: Int,
		offset: Int
	) {
		// A non-empty token selects the filtered page loader
		if (!token.isNullOrEmpty()) {
			subscribeAsync(
				LoadedPageAltRef(callback),
				block = CartPageLoader(syncRepository, token, pageSize, offset)
			)
		} else {
			// Both null and empty tokens take this branch, loading through CartCountLoader with
			// the same pageSize and offset.
			subscribeAsync(
				LoadedPageRef(callback),
				block = CartCountLoader(syncRepository, pageSize, offset)
			)
		}
	}
}
