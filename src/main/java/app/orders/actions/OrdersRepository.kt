/*
 * Combines the network orders API with the local order store behind one object. Several write
 * paths end the same way: after the server call, fetchOrder downloads the order, stores it, and
 * returns its details read back from the store. Asynchronous work either runs through Rx with
 * results delivered on the Android main thread, or through suspend functions; fetchOrder,
 * createOrder and updateOrder block their caller. Statistics split a date range with a lazily
 * built splitter and query the store inside a user Realm read.
 */
package app.orders.actions

import app.auth3.FeatureFlags
import app.time.Clock
import app.core2.IgnoreError
import app.core2.RxUtils
import app.core2.subscribeAsync
import app.datefilter.DateEssential
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import app.di.KoinExtensions
import app.orders.OrdersStorage
import app.orders.SearchOrdersPageLambda
import query.CouponQuery as OrdersPageQuery
import app.orders.mapping.OptionSelection
import app.orders.mapping.OrderItemOption
import app.orders.page.OrdersPage
import app.products.query.ProductStorage
import app.realm2.LegacyRealm
import app.statistics.OrdersStatistics
import app.summary.StatisticsApi
import app.summary.fetchOrdersPage
import app.timezone.AppConfig
import app.timezone.TimeZoneHolder
import com.ecwid.android.data.orders.api.network.OrderResponseMapper
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import app.core2.CallExecutor
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import datesplit.DateRangeSplitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import orderevents.OrderDetails
import java.io.IOException
import java.util.Date
import java.util.Locale

class OrdersRepository {

    val ordersApi = OrdersNetworkApi()
    val orderStore = OrdersStorage()
    val settingsStore = ProductStorage()
    val statisticsApi = StatisticsApi()
    /**
     * Taken from the Koin root scope when the repository is built, so FeatureFlags must already be
     * registered at that point.
     */
    val sessionStore = KoinExtensions.rootScope(GlobalContext).get<FeatureFlags>()
    val networkClient = Clock()
    /**
     * Built on first access, so FormatterFactory reads the time zone and country once; later
     * changes to either are not seen.
     */
    val formatterLazy = lazy { FormatterFactory.create() }

    fun loadOrdersPage(
            query: OrdersPageQuery?,
            offset: Int,
            limit: Int,
            callback: (OrdersPage?) -> Unit
    ) {
        // A null query searches with empty text.
        val ordersQueryValue = query?.text ?: ""
        // When sync has started the page comes from the server and is stored; otherwise it is
        // searched in local storage only.
        if (query?.syncStarted == true) {
            Single.fromCallable {
                val response = ordersApi.fetchOrdersPage(ordersQueryValue, offset, limit)
                val entries = ArrayList<Order>(response.items.size)
                for (dto in response.items) {
                    entries.add(OrderResponseMapper.mapOrder(dto))
                }
                val page = OrdersPage(offset, limit, entries, null)
                // Storing after mapping lets later local searches find these orders; the returned
                // page holds the same mapped list.
                orderStore.insertOrReplaceAll(entries)
                page
            }.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ callback(it) }, { IgnoreError(it); callback(null) })
            // Without this return the local search below would also run and call back a second
            // time.
            return
        }
        // Local path: any failure reports null to the callback.
        subscribeAsync<OrdersPage>(callback, { callback(null) }, block = {
            LegacyRealm.readUserRealm(SearchOrdersPageLambda(orderStore, ordersQueryValue, offset, limit))
        })
    }

    fun loadOrder(orderId: String, callback: (OrderDetails?) -> Unit) {
        // Reads details from local storage only; a failure gives the callback null.
        subscribeAsync<OrderDetails>(callback, { callback(null) }, block = { orderStore.getDetails(orderId) })
    }

    // Falls back to a network sync when the stored order is incomplete; a failed sync yields a bare placeholder.
    suspend fun loadOrderWithRetry(
            orderId: String,
            onConnectionError: (() -> Unit)?
    ): OrderDetails {
        val cached = orderStore.getByIdOrPublicUid(orderId)
        // An empty or update-flagged order triggers a sync; onConnectionError runs before the sync
        // is tried, whatever its outcome.
        if (cached.order.isEmpty() || cached.order.needUpdate) {
            onConnectionError?.invoke()
            return try {
                syncOrder(orderId)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Any other failure, and a null sync result, reach the elvis and yield
                // OrderDetails(orderId).
                null
            } ?: OrderDetails(orderId)
        }
        return cached
    }

    suspend fun loadStatistics(rangeStart: Date, rangeEnd: Date): Double =
            withContext(Dispatchers.IO) {
                orderStore.orderTotalSum(rangeStart, rangeEnd)
            }

    fun getStatistics(
            rangeType: DateRangePeriod,
            rangeStart: Date,
            rangeEnd: Date
    ): OrdersStatistics {
        // Splits the whole range by period type into sub-ranges; each one gets its own sum and
        // count below.
        val splitRange = formatterLazy.value.splitRange(
                TimeRange(rangeType, rangeStart, rangeEnd)
        )
        val rangeList = splitRange.value
        return LegacyRealm.readUserRealm {
            val totalSumByRange = orderStore.orderTotalSum(rangeStart, rangeEnd)
            val orderCountByRange = orderStore.orderCountBetween(rangeStart, rangeEnd)
            val usdTotalByRange = orderStore.orderUsdTotal(rangeStart, rangeEnd)
            // sumPerRange and countPerRange both follow rangeList order, so index i in each refers
            // to the same sub-range.
            val sumPerRange = rangeList.map { range ->
                orderStore.orderTotalSum(range.fromDate, range.toDate)
            }
            val countPerRange = rangeList.map { range ->
                orderStore.orderCountBetween(range.fromDate, range.toDate)
            }
            OrdersStatistics(
                    rangeType = rangeType,
                    previousRangeStart = rangeStart,
                    previousRangeEnd = rangeEnd,
                    totalSum = totalSumByRange,
                    usdTotal = usdTotalByRange,
                    orderCount = orderCountByRange,
                    totalSumByRange = sumPerRange,
                    orderCountByRange = countPerRange
            )
        }
    }

    fun updateFulfillmentStatus(
            orderId: String,
            newStatus: FulfillmentStatus,
            onSuccess: (OrderDetails) -> Unit,
            onError: (Throwable) -> Unit
    ) {
        val successCallback = SuccessCallbackAdapter(onSuccess)
        val errorCallback = ErrorCallbackAdapter(onError)
        Single.fromCallable {
            // The updater is the onResult callback of refreshOrderWithNetworkCheck: it runs with
            // the order id first, then the order is fetched and stored, all on the IO scheduler.
            val updater = FulfillmentStatusUpdater(this, newStatus)
            refreshOrderWithNetworkCheck(this, orderId, updater)
        }.subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(successCallback::invoke, errorCallback::invoke)
    }

    @Throws(IOException::class)
    suspend fun syncOrder(orderId: String): OrderDetails? {
        val orderDetails = ordersApi.loadOrder(orderId)
        orderStore.insertOrReplace(orderDetails)
        // The order is stored first, then looked up again by its orderId; if the lookup finds
        // nothing the result is null.
        return orderStore.getByOrderId(orderDetails.orderId)?.let { orderStore.loadDetails(it) }
    }

    @Throws(IOException::class)
    /** Creates the order on the server (blocking), then loads it back into the store. */
    fun createOrder(body: UpdateOrder): Order {
        val status = CallExecutor.executeLazily { ordersApi.createService().createOrder(body) }
        // Only the orderId of the returned status is used; fetchOrder then downloads and stores
        // the full order.
        return fetchOrder(status.orderId).order
    }

    /** Sends the edited order (blocking), then loads it back into the store. */
    fun updateOrder(orderId: String, body: UpdateOrder): OrderDetails {
        // The update response is not read; the result comes from a fresh fetch.
        ordersApi.updateOrder(orderId, body)
        return fetchOrder(orderId)
    }

    /**
     * Downloads the order, stores it, then returns the details read back by the id in the
     * downloaded data, not the id passed in.
     */
    fun fetchOrder(orderId: String): OrderDetails {
        val orderDetails = ordersApi.loadOrderBlocking(orderId)
        orderStore.insertOrReplaceSingle(orderDetails)
        return orderStore.getDetails(orderDetails.orderId)
    }

    /**
     * Builds the splitter from the holder's current time zone and a Locale made from
     * AppConfig.userCountry.
     */
    private object FormatterFactory {
        fun create(): DateRangeSplitter {
            val holder = TimeZoneHolder.Holder.INSTANCE
            val timeZone = holder.timeZoneProvider.timeZone
            val locale = Locale(AppConfig.userCountry)
            return DateRangeSplitter(DateEssential(timeZone, locale))
        }
    }

    companion object {
        /**
         * onResult runs before the fetch, so if it throws, no fetch happens and the error reaches
         * the caller.
         */
        @JvmStatic
        fun refreshOrderWithNetworkCheck(
                repository: OrdersRepository,
                orderId: String,
                onResult: (String) -> Unit
        ): OrderDetails {
            onResult(orderId)
            return repository.fetchOrder(orderId)
        }

        /**
         * Returns null when nothing is selected; otherwise one option whose single selection
         * repeats the chosen value's text and price modifier.
         */
        @JvmStatic
        fun createOptionValue(
            option: ProductOption,
            selected: ProductOptionValue?
        ): OrderItemOption? {
            return selected?.let {
                OrderItemOption(
                    name = option.name,
                    value = it.text,
                    type = option.type.apiName(),
                    selections = listOf(
                        OptionSelection(
                            value = it.text,
                            priceModifier = it.priceModifier,
                            priceModifierType = it.priceModifierType
                        )
                    )
                )
            }
        }
    }

    /**
     * Forwards each result unchanged to the wrapped lambda; ErrorCallbackAdapter does the same for
     * errors.
     */
    class SuccessCallbackAdapter(
            private val callback: (OrderDetails) -> Unit
    ) : (OrderDetails) -> Unit {
        override fun invoke(result: OrderDetails) {
            callback.invoke(result)
        }
    }

    class ErrorCallbackAdapter(
            private val callback: (Throwable) -> Unit
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback.invoke(error)
        }
    }
}
