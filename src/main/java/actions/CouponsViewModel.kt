/*
 * Coordinates coupon screens: it creates, deletes and re-scopes coupons, pages the coupon list and
 * each coupon's orders, and runs a throttled background coupon sync. Most work runs as coroutines
 * in the injected scope and is handed to task objects that receive this view model back. Results
 * reach callers as posted events rather than as return values. Shared state includes the started
 * flag, which blocks a second sync while one is running, and an in-flight counter that wraps
 * overlapping loads in a single start event and a single finish event. Registering with the
 * cache-state registry at construction lets cache invalidation reset the coupon list pager.
 */
package actions

import android.annotation.SuppressLint
import app.cache2.SingleEntryCache
import app.categories.storage.CategoriesStorage
import app.core.AppHolder
import app.core2.DateUtils2
import app.coupon.CouponsSyncFailed
import app.coupon.CouponsSyncStarted
import app.coupon.CouponsSyncSucceeded
import app.coupons.DiscountCouponDetails
import app.account.CacheStateListener
import app.orders.OrdersStorage
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import app.products.query.ProductStorage
import app.sync2.SyncService
import app.couponscreens.CouponScreens.CouponScreen
import app.couponscreens.CouponScreens.CouponsLoadFinished
import app.couponscreens.CouponScreens.CouponsLoadStarted
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCouponCreationData
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import com.ecwid.android.data.melmevel.objects.NewDiscountCoupon
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.gms.internal.measurement.g0_2
import melmevel.events.ErrorResult
import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.CouponUpdateBlock
import melmevel.mapping.CouponSyncRepository.LookupResult
import melmevel.mapping.CouponSyncRepository.LookupResult.Success
import melmevel.mapping.CouponSyncRepository.LookupResult.LookupFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import kl.CouponDetailsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import query.CouponQuery
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CouponsViewModel internal constructor(
    @JvmField internal val scope: CoroutineScope,
    internal val couponRepository: CouponSyncRepository,
    private val syncService: SyncService,
    @JvmField internal val storage: AppHolder,
    internal val preferences: OrdersStorage,
    internal val connectivity: ProductStorage,
    internal val cache: CategoriesStorage,
) : CouponDetailsListener, CacheStateListener {

    /**
     * Chooses the discount type from three flags. For example, discountEnabled=true,
     * freeShipping=false and percentDiscount=true give PERCENT. The coupon's start date is the
     * start of today.
     */
    fun createCoupon(coupon: NewDiscountCoupon) {
        val discountType = when {
            coupon.discountEnabled && coupon.freeShipping && coupon.percentDiscount ->
                DiscountCoupon.DiscountType.PERCENT_AND_SHIPPING

            coupon.discountEnabled && coupon.freeShipping && !coupon.percentDiscount ->
                DiscountCoupon.DiscountType.ABS_AND_SHIPPING

            coupon.discountEnabled && !coupon.freeShipping && coupon.percentDiscount ->
                DiscountCoupon.DiscountType.PERCENT

            coupon.discountEnabled && !coupon.freeShipping && !coupon.percentDiscount ->
                DiscountCoupon.DiscountType.ABS

            else ->
                DiscountCoupon.DiscountType.SHIPPING
        }

        val data = DiscountCouponCreationData(
            discountType, DateUtils2.startOfDay(Date()), coupon.discountValue, null
        )
        // The submit task is launched without being awaited, so this method returns before the
        // coupon is submitted.
        scope.launch {
            SubmitCouponTask(
                viewModel = this@CouponsViewModel,
                couponData = data
            ).run()
        }
    }

    /**
     * Returns the stored pager for couponId. If none is stored, it creates one whose pages load
     * through LaunchPageLoad for that coupon and stores it for later calls.
     */
    fun ordersPager(couponId: Long): PagedListController<Order, String?> {
        val pagers = ordersPagersByCouponId
        var pager = pagers.get(couponId)

        if (pager == null) {
            pager = PagedListController(
                Order::class.java, LaunchPageLoad(this, couponId)
            )
            pagers.put(couponId, pager)
        }

        // The pager is non-null on both paths: it was either found or just created.
        return pager!!
    }

    /** Limits coupon [couponId] to the categories [categoryIds]; the outcome is posted (CouponListSaved or CouponListSaveError). */
    suspend fun updateProductGroup(categoryIds: List<Long>, couponId: Long) =
        CouponListSaver(ArrayList(categoryIds), this, couponId).save()

    /** Deletes coupon [couponId]; the outcome is posted (DeleteSucceeded or DeleteFailed). */
    suspend fun deleteCoupon(couponId: Long) = DeleteCouponTask(this, couponId).run()

    // CouponDetailsListener
    override fun putCouponDetails(couponId: Long, details: CouponDetailsState) {
        couponDetailsCache.put(couponId, details)
    }

    /**
     * Posts whatever onLoaded returns for the loaded details, not the details object itself.
     */
    internal suspend fun loadDetailsAndPost(
        couponId: Long, coupon: DiscountCoupon?,
        onLoaded: (DiscountCouponDetails) -> Any
    ) {
        onLoaded(
            loadTotalUsed(couponId, coupon)
        ).also { postEvent(it) }
    }

    /**
     * A null coupon yields a zero total without any I/O. Otherwise CouponValueLoader computes the
     * amount on the IO dispatcher, and the caller suspends until it finishes.
     */
    internal suspend fun loadTotalUsed(
        couponId: Long, coupon: DiscountCoupon?
    ): DiscountCouponDetails {

        val totalUsedAmount = when (coupon) {
            null -> BigDecimal.ZERO
            else -> withContext(Dispatchers.IO) {
                CouponValueLoader(
                    coupon = coupon,
                    repository = this@CouponsViewModel
                ).load()
            }
        }

        return DiscountCouponDetails(couponId, coupon, totalUsedAmount)
    }

    @SuppressLint("CheckResult")
    fun start() {
        // compareAndSet lets only a call that finds started false begin a sync. A call made while
        // the flag is still true does nothing.
        if (started.compareAndSet(false, true)) {
            postEvent(CouponsSyncStarted())

            // throttleFirst drops any emission within 3 seconds of one that passed, so at most one
            // success event is posted per window. Events are delivered on the main thread. An
            // error is recorded by ErrorLogger first and then posted as CouponsSyncFailed.
            SyncService.startSharedSync(syncService::serialSyncLatestCoupons)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorLogger)
                .doOnTerminate(ResetFlagAction(this))
                .subscribe(
                    { postEvent(CouponsSyncSucceeded()) },
                    { postEvent(CouponsSyncFailed(it)) },
                    FlushAction(this)
                )
        }
    }

    /**
     * Returns null when the lookup fails (getOrNull) or when the coupon has no unique code.
     */
    internal suspend fun fetchCouponCode(couponId: Long): String? {
        return couponRepository
            .getCoupon(couponId)
            .getOrNull()
            ?.uniqueCouponCode
    }

    /**
     * Outcome events go through this call. The load start and finish events in loadCouponRetrying
     * use h on the same receiver instead.
     */
    fun postEvent(event: Any) {
        um0.c_2.b().e(event)
    }

    /**
     * Returns the lookup result. On success it also loads the coupon's total used and posts it
     * mapped by OrderModelMapper; on failure it posts an ErrorResult carrying the coupon id.
     */
    private suspend fun loadCoupon(
        couponId: Long,
        data: DiscountCouponUpdateData,
        screen: CouponScreen
    ) = loadCouponRetrying(couponId, data, screen).also { lookupResult ->
        when (lookupResult) {
            is Success -> loadDetailsAndPost(
                couponId, lookupResult.coupon, OrderModelMapper
            )

            is LookupFailure -> postEvent(ErrorResult(couponId, lookupResult.error))
        }
    }

    internal suspend fun loadCouponRetrying(
        couponId: Long, data: DiscountCouponUpdateData, screen: CouponScreen
    ): LookupResult {
        try {
            // Only the first of overlapping loads announces a start. For example, A takes the
            // count from 0 to 1 and posts, while B goes from 1 to 2 silently.
            if (loadsInFlight.getAndIncrement() == 0) {
                um0.c_2.b().h(
                    CouponsLoadStarted(couponId, screen)
                )
            }

            return couponRepository.runInScope(CouponUpdateBlock(data, couponRepository, couponId))
        } finally {
            if (loadsInFlight.decrementAndGet() == 0) {
                um0.c_2.b().h(
                    CouponsLoadFinished(couponId, screen)
                )
            }
        }
    }

    @JvmField
    val started = AtomicBoolean()
    private val loadsInFlight = AtomicInteger()

    /**
     * Filled by putCouponDetails and keyed by coupon id.
     */
    @JvmField
    internal val couponDetailsCache = SingleEntryCache<Long, CouponDetailsState>()
    private val ordersPagersByCouponId = SingleEntryCache<Long, PagedListController<Order, String?>>()
    @JvmField
    val reloadSignal = g0_2()
    /**
     * Each page request from this pager goes to couponsListLoadingFunction.
     */
    @JvmField
    internal val couponsPager: PagedListController<DiscountCoupon, CouponQuery> =
        PagedListController(DiscountCoupon::class.java, ::couponsListLoadingFunction)

    private fun couponsListLoadingFunction(
        pageReceiver: PageReceiver<DiscountCoupon>,
        searchParams: CouponQuery?,
        offset: Int,
        limit: Int
    ) {
        // Fetches the page on the IO dispatcher. The results are delivered through pageReceiver,
        // not returned.
        scope.launch(Dispatchers.IO) {
            FetchCouponsPage(this@CouponsViewModel, searchParams, offset, limit, pageReceiver).run()
        }
    }

    /**
     * Properties and init blocks run in textual order, so couponsPager already exists when
     * registration lets onCacheInvalidated reach it.
     */
    init {
        CacheStateListener.Registry.register2(this)
    }

    // CacheStateListener
    override fun onCacheInvalidated() {
        couponsPager.reset()
    }

    /**
     * Records the sync error as non-fatal without consuming it, so the subscriber's error callback
     * still receives it.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            NonFatalExceptionsManager.recordNonFatal(e)
        }
    }
}
