/*
 * Creates a customer on the server, stores it locally and returns the stored model. Blank inputs
 * are replaced first, then the request body is sent through the remote create call. The id in that
 * response drives a second remote fetch, whose result is mapped to a Customer and upserted into
 * the user realm before it is returned. The two remote calls must run in this order, because the
 * fetch needs the id from the create response.
 */
package app.customer4

import app.contacts.Customer
import app.core2.CallExecutor
import customers.api.CreateCustomerAction as CreateRemoteCustomerAction
import customers.api.GetCustomerByIdAction
import app.customers.query.UpsertCustomerOnceLambda
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import com.ecwid.android.data.customers.api.network.objects.CustomerRequestBody
import com.ecwid.android.data.customers.api.network.objects.CustomerResponseMapper
import com.ecwid.android.data.customers.api.network.objects.CustomerUpdateResponse
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import java.util.concurrent.TimeUnit

class CreateCustomerAction(
  private val repository: CustomerRepository,
  private val name: String?,
  private val email: String?,
  private val phone: String?,
) : () -> Customer {

  override fun invoke(): Customer {
    val remote = repository.customerRemote

    // A blank phone such as "  " is sent as null rather than as whitespace.
    val customerPhone = if (phone.isNullOrBlank()) {
      null
    } else {
      phone
    }
    // Without an e-mail a placeholder address is built from the current time in seconds
    val customerEmail = (if (email.isNullOrBlank()) null else email)
      ?: "notifications${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())}@shop.example"
    // A null or blank name becomes "Customer", so fullName is always non-blank.
    val customerName = (if (name.isNullOrBlank()) null else name) ?: "Customer"

    val address = CustomerRequestBody.AddressInfo(
      fullName = customerName,
      phone = customerPhone,
    )

    val requestBody = CustomerRequestBody(
      email = customerEmail,
      addressInfo = address,
    )

    val remoteResponse = CallExecutor.executeLazily(
      CreateRemoteCustomerAction(
        repository = remote,
        body = requestBody,
      )
    ) as CustomerUpdateResponse

    val remoteCustomer = CallExecutor.executeLazily(
      GetCustomerByIdAction(remote, remoteResponse.id))
    // Both casts throw ClassCastException if a call yields another type, and in that case nothing
    // is written locally.
    val model = CustomerResponseMapper.toCustomer(remoteCustomer as CustomersResponse.Customer)

    return model.apply {
      LegacyRealm.writeRealmWithTrace(
        name = "Customer",
        realm = RealmHelper.getUserRealm(),
        block = UpsertCustomerOnceLambda(this, repository.customerStorage)
      )
    }
  }
}
