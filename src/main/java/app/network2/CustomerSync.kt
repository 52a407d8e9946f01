/*
 * Keeps customer data for the app in one singleton, registered for cache invalidation and bus
 * events as soon as it is first used. Two paged lists (the full list and search results) share one
 * loading function that picks a repository action from the query and sort state. Single-entry
 * caches hold one customer, its extras and an order pager; refreshCustomer loads details, prepends
 * order person info, caches the result and posts an update event. syncCustomers runs one shared
 * sync at a time, reporting progress both on the event bus and on the updates flow.
 */
package app.network2

import android.annotation.SuppressLint
import android.content.Intent
import app.cache2.SingleEntryCache
import app.contacts.Customer
import app.contacts.CustomerExtras
import app.contacts.CustomerResult
import app.contacts.CustomerUpdate
import app.contacts.LoadingState
import app.core2.ApplicationHolder
import app.core2.FeedbackEmailSender
import app.core2.IgnoreError
import app.core2.PhoneDialer
import app.core2.RxUtils
import app.customer4.CustomerRepository
import app.customer4.DeleteCustomerAction
import app.customer4.LoadCustomerPageAction
import app.customer4.LoadCustomersAction
import app.customer4.SortedCustomersAction
import app.customerdetails.CustomerDetailsEvent
import app.customerevents.CustomerCacheInvalidated
import app.errors.CustomerUpdatedEvent
import app.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.files.FileUriConverter
import app.logging.LoggerFactory
import app.orders.actions.GetOrderSummaryAction
import app.orders.actions.OrdersRepository
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import query.CouponQuery
import app.resources.StringResources
import app.account.CacheStateListener
import app.sync2.SyncService
import app.customers.sync.CustomersSyncErrorEvent
import app.customers.sync.CustomersSyncStartedEvent
import app.customers.sync.CustomersUpdatedEvent
import callbacks.ResultListener
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.utils.NonFatalExceptionsManager
import customers.CustomerGroups
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.suspendCancellableCoroutine

object CustomerSync : CacheStateListener {
    /**
     * Registration happens on first access of the object, so onCacheInvalidated and
     * setCustomerDetails get no callbacks before something touches CustomerSync.
     */
    init {
        CacheStateListener.register(this)
        EventBus.instance().register(this)
    }

    val customersRepository = CustomerRepository()
    val personInfoFetcher = OrdersRepository()
    val dispatcher = FeedbackEmailSender()
    @JvmField
    val LOG = LoggerFactory.createLogger("Placeholders model")
    val shareHelper = ApplicationHolder()
    private val stateHolder = PhoneDialer()

    private val customersSyncService: SyncService = SyncService
    private val injectedSettings: Lazy<ResultListener> = KoinInjection.injectLazy(ResultListener::class.java)
    @JvmField
    internal val syncStarted = AtomicBoolean()
    internal val loadingState = AtomicReference(LoadingState.IDLE)
    /**
     * Both pagers use the same loading function; which repository action runs depends only on the
     * search parameters each pager passes in.
     */
    internal val customersListPager = PagedListController(Customer::class.java, ::customersListLoadingFunction)
    internal val searchListPager = PagedListController(Customer::class.java, ::customersListLoadingFunction)
    val syncMarker = AtomicReference<CustomerGroups>()
    val customerCache: SingleEntryCache<Long, Customer?> = SingleEntryCache()
    val customerStatusCache = SingleEntryCache<Long, CustomerExtras?>()
    private val customerPagerCache = SingleEntryCache<Long, PagedListController<Order, String>>()

    /**
     * With replay 0, collectors that subscribe late miss earlier events; one extra buffer slot
     * with DROP_OLDEST means tryEmit never fails, and a slow collector sees the newest event in
     * place of older ones.
     */
    @JvmField
    val updatesEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view of updatesEvents for collectors, so only this object emits.
     */
    val updates: Flow<Any> = updatesEvents.asSharedFlow()

    // Searches by query when one is given, otherwise loads the list in the current sort state
    private fun customersListLoadingFunction(
        pageReceiver: PageReceiver<*>,
        searchParams: CouponQuery?,
        offset: Int,
        limit: Int
    ) {
        val repository = customersRepository
        // A null or blank query falls through to the sorted list below, so clearing the search
        // text shows the normal list.
        if (searchParams != null && searchParams.text.isNotBlank()) {
            // The query's own syncStarted flag picks the path: a Single on the io scheduler whose
            // errors go to IgnoreError, or the RxUtils helper.
            if (searchParams.syncStarted) {
                Single.fromCallable(LoadCustomersAction(repository, searchParams.text, offset, limit)::invoke)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { pageReceiver.setLoadedPage(it) },
                        { ex -> IgnoreError(ex) }
                    )
            } else {
                RxUtils.subscribeAsync(
                    pageReceiver::setLoadedPage,
                    null,
                    LoadCustomerPageAction(repository, searchParams.text, offset, limit),
                    2
                )
            }
            return
        }
        // The sort state is read when each page is requested, so a page loaded after a sort change
        // uses the new state.
        val sortState = loadingState.get()
        RxUtils.subscribeAsync(
            pageReceiver::setLoadedPage,
            null,
            SortedCustomersAction(repository, offset, limit, sortState),
            2
        )
    }

    /**
     * Resets loading state and empties both pagers, the group marker and the customer and
     * order-pager caches, so the next access reloads from the repository.
     */
    override fun onCacheInvalidated() {
        loadingState.set(LoadingState.IDLE)
        customersListPager.reset()
        searchListPager.reset()
        syncMarker.set(null)
        customerCache.clear()
        customerPagerCache.clear()
    }

    suspend fun updateCustomer(
        customerId: Long,
        update: CustomerUpdate
    ): CustomerResult {
        // Suspends until the repository reports back through UnitResumer or FailureResumer; only
        // after that does refreshCustomer reload the customer.
        suspendCancellableCoroutine<Unit> { continuation ->
            customersRepository.loadCustomerAsync(
                customerId,
                update,
                UnitResumer(continuation),
                FailureResumer(customerId, continuation)
            )
        }
        return refreshCustomer(customerId)
    }

    suspend fun fetchCustomer(update: CustomerUpdate): Result<Customer> = customersRepository.loadCustomer(update)

    /**
     * Runs DeleteCustomerAction on the io scheduler and handles the outcome on the main thread:
     * success resumes with Unit, and an error resumes the coroutine with that exception.
     */
    suspend fun fetchCustomerInfo(customerId: Long): Unit = suspendCancellableCoroutine { cont ->
        val single = Single.fromCallable(DeleteCustomerAction(customersRepository, customerId)::invoke)
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Drop the cached entry only when it belongs to this customer
                    if (customerCache.key == customerId) {
                        customerCache.clear()
                    }
                    // Posted before resuming, so bus subscribers hear of the change before the
                    // caller continues.
                    postEvent(CustomerCacheInvalidated(customerId))
                    cont.resume(value = Unit)
                },
                { cont.resumeWithException(it) }
            )
    }

    fun observeCustomer(customerId: Long): Flow<CustomerResult> {
        // Each collection starts a new refresh and emits exactly one result; take(1) ends the flow
        // after it.
        return flow {
            emit(refreshCustomer(customerId))
        }.take(1)
    }

    fun getCustomerCache(customerId: Long): PagedListController<Order, String> {
        // Returns the stored pager for this id, or creates one backed by OrderPagerLoader and
        // stores it for later calls.
        var pager = customerPagerCache.get(customerId)
        if (pager == null) {
            pager = PagedListController(Order::class.java, OrderPagerLoader(customerId))
            customerPagerCache.put(customerId, pager)
        }
        return pager
    }

    @JvmStatic
    fun postEvent(event: Any?) {
        EventBus.instance().post(event)
    }

    /**
     * Same as postEvent.
     */
    fun dispatch(event: Any?) = postEvent(event)

    // Keeps the name a single file name inside the cache directory
    private fun vcardFileName(name: String): String {
        // Path separators and NUL become underscores, for example "a/b" gives "a_b".
        val fileName = name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')
        // Names that are empty or only dots get their dots replaced and a trailing underscore: ""
        // gives "_", "." gives "__" and ".." gives "___".
        return if (fileName.isEmpty() || fileName == "." || fileName == "..") {
            fileName.replace('.', '_') + "_"
        } else {
            fileName
        }
    }

    fun shareCustomerVcard(customer: Customer) = with(shareHelper) {
        // Generate vCard representation of the customer
        var name = customer.name.ifBlank { null }

        if (name == null) {
            name = customer.customerId.toString()
        }

        // Build vCard representation
        val vCard = StringBuilder()
            .appendLine("BEGIN:VCARD")
            .appendLine("VERSION:3.0")
            .appendLine("" + name)
            .apply {
                customer.getBillingName()?.let {
                    append("" + it)
                    appendLine()
                }
                customer.email?.let {
                    append("EMAIL;TYPE=INTERNET:${it}")
                    appendLine()
                }
            }
            .appendLine("END:VCARD")
            .toString()

        // Create a temporary file to store vCard data
        val file = File(application.cacheDir, vcardFileName(name + ""))
        file.writeText(vCard)

        // Create a Share intent to share the vCard file
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/x-vcard"
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriConverter.toUri(file))

        // Check if there's an app that can handle the Share intent
        if (shareIntent.resolveActivity(application.packageManager) != null) {
            application.handleIntent(
                Intent.createChooser(
                    shareIntent,
                    application.resources.getString(StringResources.customer_share_title)
                )
            )
        }
    }

    @SuppressLint("CheckResult")
    fun syncCustomers() {
        // compareAndSet lets only one caller start a sync; calls made while syncStarted is true
        // return without doing anything.
        if (syncStarted.compareAndSet(false, true)) {
            LOG.info("syncCustomers() -> started")
            updatesEvents.tryEmit(SyncStarted.INSTANCE)
            postEvent(CustomersSyncStartedEvent())
            // throttleFirst passes the first emission and drops others in the following 3 seconds,
            // so CustomersUpdatedEvent is posted at most once per 3-second window.
            customersSyncService.startSharedSync(SyncService.POLICY, customersSyncService::serialSyncLatestCustomers)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    NonFatalExceptionsManager.recordNonFatal(error)
                }
                .doOnTerminate(ResetSyncFlagAction())
                .subscribe(
                    {
                        postEvent(CustomersUpdatedEvent())
                    },
                    {
                        postEvent(CustomersSyncErrorEvent())
                        updatesEvents.tryEmit(SyncFailed.INSTANCE)
                        LOG.info("syncCustomers() -> finished with error")
                    },
                    SyncCustomersAction()
                )
        }
    }

    fun cacheCustomerState(customerId: Long, result: CustomerResult) {
        // The customer goes through replaceIfKeyMatches with this id, the groups become the new
        // syncMarker, and the extras are stored under the id.
        customerCache.replaceIfKeyMatches(customerId, result.customer)
        syncMarker.set(CustomerGroups(result.groups))
        customerStatusCache.put(customerId, result.extras)
    }

    suspend fun syncCustomerState(customerId: Long): CustomerResult {
        // Details come from the repository first; person info is added to them afterwards.
        val result = customersRepository.loadCustomerDetails(customerId, DispatchLongEvent(customerId))
        return attachPersonInfo(customerId, result)
    }

    // Prepends the person info of the customer's latest order to the shipping addresses
    private suspend fun attachPersonInfo(customerId: Long, result: CustomerResult): CustomerResult {
        // Requests one order summary at offset 0 and waits for FirstPersonInfoResume to resume
        // with its person info or null.
        val personInfo = suspendCancellableCoroutine<PersonInfo?> { continuation ->
            RxUtils.subscribeAsync(
                FirstPersonInfoResume(continuation),
                null,
                GetOrderSummaryAction(personInfoFetcher, customerId, 0, 1),
                2
            )
        }

        // Without person info or without a customer, the repository result is returned unchanged.
        if (personInfo != null) {
            val customer = result.customer
            if (customer != null) {
                // The person info goes first: addresses [A, B] become [P, A, B], placed in a copy
                // of the customer and a new CustomerResult.
                val shipping = arrayListOf(personInfo) + customer.shippingAddresses
                val updated = customer.copy(shippingAddresses = shipping)
                return CustomerResult(result.customerId, updated, result.groups, result.extras)
            }
        }
        return result
    }

    /**
     * Order of steps: load, cache, schedule a list refresh, then post the event, so subscribers
     * reading the cache see the new data.
     */
    suspend fun refreshCustomer(customerId: Long): CustomerResult {
        val result = syncCustomerState(customerId)
        cacheCustomerState(customerId, result)
        customersListPager.scheduleUpdate()

        // No event is posted when the result has no customer.
        result.customer?.let { customer: Customer ->
            postEvent(CustomerUpdatedEvent(customerId, customer))
        }

        return result
    }

    /**
     * Called by the event bus once init has registered the object; it stores the event's customer
     * under its own id.
     */
    @Subscribe
    fun setCustomerDetails(event: CustomerDetailsEvent) {
        val customer = event.customer
        val customerId: Long = customer.customerId
        customerCache.put(customerId, customer)
    }
}
