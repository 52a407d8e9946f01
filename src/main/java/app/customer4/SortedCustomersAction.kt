/*
 * Reads one page of locally stored customers in the order chosen by a LoadingState. The chosen
 * field and direction become a list of field/order pairs. PagedCustomersLambda applies those pairs
 * to the user realm, and the result is logged and turned into a CustomersPage.
 */
package app.customer4

import app.contacts.CustomerSortField
import app.contacts.CustomersPage
import app.contacts.LoadingState
import app.customers.query.PagedCustomersLambda
import app.db.query.SortOrder
import app.realm2.LegacyRealm
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class SortedCustomersAction(
  private val repository: CustomerRepository,
  private val offset: Int,
  private val size: Int,
  private val sortOrder: LoadingState
): () -> CustomersPage {

  override fun invoke(): CustomersPage {
    val direction = if (sortOrder.ascending) {
      SortOrder.ASCENDING
    } else {
      SortOrder.DESCENDING
    }
    // Only nameInsensitive follows the requested direction; the exact-case name always sorts
    // descending, and registered always ascending.
    val byName = listOf("nameInsensitive" to direction, "name" to SortOrder.DESCENDING)
    val byTotal = listOf("stats.salesValue" to direction)
    val byOrdersCount = listOf("stats.numberOfOrders" to direction)
    val byLastOrder = listOf("stats.lastOrderDate" to direction)
    val byFirstOrder = listOf("stats.firstOrderDate" to direction)
    // Name and registration order break ties for every other sort field
    val byDefault = byName + ("registered" to SortOrder.ASCENDING)
    // This when is an expression without else, so it must cover every CustomerSortField value, and
    // a new value needs a branch here. Example: TOTAL descending gives salesValue DESC,
    // nameInsensitive DESC, name DESC, registered ASC.
    val sortFields = when (sortOrder.field) {
      CustomerSortField.NAME -> byDefault
      CustomerSortField.TOTAL -> byTotal + byDefault
      CustomerSortField.ORDERS_COUNT -> byOrdersCount + byDefault
      CustomerSortField.LAST_ORDER -> byLastOrder + byDefault
      CustomerSortField.FIRST_ORDER -> byFirstOrder + byDefault
    }
    // Read page according to sort settings
    val customers = LegacyRealm.readUserRealm(
      PagedCustomersLambda(
        storage = repository.customerStorage,
        pairs = sortFields,
        offset = offset,
        size = size
      )
    )
    repository.customerStorage.log.e(
      offset,
      customers.size,
      "getSorted(offset = {}, size = {})"
    )
    // The page is built with the requested offset and size.
    return with(CustomerStorageApi) { customers.toCustomersPage(offset, size) }
  }


}
