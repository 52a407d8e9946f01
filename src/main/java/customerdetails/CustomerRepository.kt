/*
 * Fetches customers from a remote API, saves them to local storage and combines them with customer
 * groups and order statistics into CustomerResult objects. Most reads try local storage first;
 * loadCustomerDetails and getCachedCustomer fall back to the refresh methods, which fetch remotely
 * and save before returning. Groups come either from storage or from a loader whose result is
 * merged into storage on a prioritised dispatcher. loadCustomerAsync runs an update-then-fetch
 * sequence on RxJava schedulers, and awaitCustomer turns its callbacks into a suspending Result.
 */
package customerdetails

import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import com.ecwid.android.data.customers.api.network.objects.CustomerResponseMapper
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi
import customerapi.CustomerRemoteApi
import customers.api.GetCustomerByIdAction
import customers.api.UpdateCustomerAction
import app.network2.DispatchLongEvent
import app.customergroups.AllCustomerGroupsLoader
import app.customergroups.CustomerAddressStorage
import app.customergroups2.CustomerGroupMerge
import app.contacts.Customer
import app.contacts.CustomerResult
import app.contacts.CustomerUpdate
import app.realm2.AppDispatchers
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core2.CallExecutor
import app.orders.OrdersStorage
import app.orders.OrderTotalsMapper
import app.customers.query.UpsertCustomerOnceLambda
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse

class CustomerRepository {
    val customerStorage = CustomerStorageApi()
    val customerRemote = CustomerRemoteApi()
    internal val customerGroupStorage = CustomerGroupsStorageApi()
    val customerAddressStorage = CustomerAddressStorage()
    val syncTracker = OrdersStorage()

    /**
     * Any exception thrown while creating, fetching or saving becomes a failed Result instead of
     * propagating to the caller.
     */
    suspend fun loadCustomer(params: CustomerUpdate): Result<Customer> {
        return runCatching {
            fetchAndStoreCustomer(params)
        }
    }

    @Throws(IOException::class)
    suspend fun fetchAndStoreCustomer(params: CustomerUpdate): Customer {
        // The customer is created from params, but the object saved and returned is the server's
        // copy fetched by the returned id.
        val customerId = customerRemote.createCustomer(params)
        val customer = customerRemote.getCustomer(customerId)
        customerStorage.saveCustomer(customer)
        return customer
    }

    /**
     * Reads only local data, so the customer is null when it is not cached; groups and stats are
     * read either way.
     */
    suspend fun loadCustomerWithGroups(customerId: Long): CustomerResult {
        val cachedCustomer = withContext(Dispatchers.IO) {
            customerStorage.findCustomerById(customerId)
        }
        val customerGroups = customerGroupStorage.fetchSortedCustomerGroups()
        val stats = AppDispatchers.readRealm(OrderTotalsMapper(syncTracker, customerId))

        return CustomerResult(customerId, cachedCustomer, customerGroups, stats)
    }

    suspend fun loadCustomerDetails(
        customerId: Long,
        errorCallback: DispatchLongEvent?
    ): CustomerResult {
        val cached = loadCustomerWithGroups(customerId)
        return if (cached.customer != null) {
            cached
        } else {
            // The callback is posted to the main thread and never awaited, so it only signals that
            // a remote fetch is starting while loading continues here.
            if (errorCallback != null) {
                Single.fromCallable { errorCallback.invoke() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }
            // A failed refresh gives a result with a null customer, no groups and null stats
            // rather than an error.
            runCatching { refreshCustomerWithGroups(customerId) }
                .getOrNull()
                ?: CustomerResult(customerId, null, emptyList(), null)
        }
    }

    /**
     * The network is used only when storage has no match, and a failed refresh returns null.
     */
    suspend fun getCachedCustomer(customerId: Long): Customer? {
        return withContext(Dispatchers.IO) {
            customerStorage.findCustomerById(customerId)
        } ?: runCatching { refreshCustomer(customerId) }.getOrNull()
    }

    suspend fun hasCachedCustomer(customerId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            customerStorage.findCustomerById(customerId) != null
        }
    }

    @Throws(IOException::class)
    suspend fun refreshCustomer(customerId: Long): Customer {
        val customer = customerRemote.getCustomer(customerId)
        customerStorage.saveCustomer(customer)
        return customer
    }

    @Throws(IOException::class)
    suspend fun refreshCustomerWithGroups(customerId: Long): CustomerResult {
        val customer = customerRemote.getCustomer(customerId)
        customerStorage.saveCustomer(customer)
        // A loading failure is swallowed, and null then means the groups could not be loaded,
        // which differs from a loaded empty list.
        val loadedGroups =
            runCatching {
                withContext(Dispatchers.IO) {
                    AllCustomerGroupsLoader(customerAddressStorage).load()
                }
            }.getOrNull()
        val groups = loadedGroups ?: emptyList()

        val ids =
            groups.map {
                it.id
            }

        // Stores the loaded groups and drops the stored ones missing from them
        if (loadedGroups != null) {
            customerGroupStorage.logger.debug(ids, "insertOrReplaceAllAndRemoveOther() -> ids = {}")
            // The merge receives the loaded groups together with their ids, so stored groups whose
            // ids are absent from that list can be removed.
            AppDispatchers.runOnAppDispatcherWithPriority(
                AppDispatchers.Priority.USER,
                CustomerGroupMerge(groups, customerGroupStorage, ids)
            )
        }
        val stats = AppDispatchers.readRealm(OrderTotalsMapper(syncTracker, customerId))
        return CustomerResult(
            customerId,
            customer,
            loadedGroups ?: customerGroupStorage.fetchSortedCustomerGroups(),
            stats
        )
    }

    fun loadCustomerAsync(
        customerId: Long,
        params: CustomerUpdate,
        onSuccess: (Customer) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The update, the fetch and the Realm write all run in one callable on the IO scheduler,
        // so an exception from any of them reaches onError on the main thread.
        Single.fromCallable {
            CallExecutor.executeLazily(
                UpdateCustomerAction(customerRemote, customerId, params)
            )
            val customerResponse = CallExecutor.executeLazily(
                GetCustomerByIdAction(customerRemote, customerId)
            )
            // A response that is not a CustomersResponse.Customer makes this cast throw, and that
            // error also goes to onError.
            val customer = CustomerResponseMapper.toCustomer(customerResponse as CustomersResponse.Customer)
            LegacyRealm.writeRealmWithTrace("Customer", RealmHelper.getUserRealm(), UpsertCustomerOnceLambda(customer, customerStorage))
            customer
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { customer -> onSuccess(customer) },
                { error -> onError(error) }
            )
    }

    /**
     * Failures arrive as a failed Result instead of being thrown, and the result is resumed from
     * the main-thread callbacks of loadCustomerAsync.
     */
    suspend fun awaitCustomer(customerId: Long, params: CustomerUpdate): Result<Customer> =
        suspendCancellableCoroutine { continuation ->
            loadCustomerAsync(
                customerId = customerId,
                params = params,
                onSuccess = { customer ->
                    continuation.resume(Result.success(customer))
                },
                onError = { error ->
                    continuation.resume(Result.failure(error))
                }
            )
        }

}
