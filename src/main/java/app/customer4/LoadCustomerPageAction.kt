/*
 * Reads one page of locally stored customers that match a search text from the user realm, with no
 * network call.
 */
package app.customer4

import app.contacts.CustomersPage
import app.customers.query.SearchSortedCustomersLambda
import app.realm2.LegacyRealm

class LoadCustomerPageAction(
  private val repository: CustomerRepository,
  private val query: String?,
  private val offset: Int,
  private val size: Int,
) : () -> CustomersPage {

  override fun invoke(): CustomersPage {
    // A null query is passed on as an empty string; offset and size go through unchanged.
    val page = LegacyRealm.readUserRealm(
      SearchSortedCustomersLambda(
        searchQuery = query.orEmpty(),
        storage = repository.customerStorage,
        offset = offset,
        size = size
      )
    )
    return page
  }
}
