/*
 * Fetches a page of customers from the server by keyword, stores them locally and returns them as
 * a page. The search result items are mapped to Customer models and wrapped with the requested
 * offset and size. They are then upserted as a batch into the realm before the page is returned.
 */
package app.customer4

import app.contacts.CustomersPage
import app.core2.CallExecutor
import customers.api.SearchCustomersAction
import app.customers.query.UpsertCustomersBatchLambda
import app.realm2.LegacyRealm
import com.ecwid.android.data.customers.api.network.objects.CustomerResponseMapper
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import retrofit2.Call

class LoadCustomersAction(
  private val repository: CustomerRepository,
  private val query: String,
  private val offset: Int,
  private val size: Int,
) : () -> CustomersPage {

  override fun invoke(): CustomersPage {
    val remote = repository.customerRemote
    val response = CallExecutor.executeLazily {
      @Suppress("UNCHECKED_CAST")
      SearchCustomersAction(
        repository = remote,
        keyword = query, // Not trimmed here
        offset = offset,
        size = size
      )() as Call<CustomersResponse>
    }.items.map { CustomerResponseMapper.toCustomer(it) }
    // The page carries the requested offset and size rather than values taken from the response.
    val page = CustomersPage(response, offset, size)
    LegacyRealm.writeRealmMaybeTraced(
      "Customers",
      response.size,
      UpsertCustomersBatchLambda(
        customers = response,
        storage = repository.customerStorage
      )
    )
    return page
  }
}
