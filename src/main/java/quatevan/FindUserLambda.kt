package quatevan

import com.ecwid.android.data.orders.objects.status.PaymentStatus

import app.orders.actions.OrdersRepository
import app.orders.actions.PaymentStatusUpdater

// Kind 0 looks up a Quatevan user; any other kind acts on the orders repository.
class FindUserLambda(
  private val kind: Int,
  private val subject: Any,
  private val email: String,
  private val value: Any,
) : () -> Any {
  override fun invoke(): Any {
    return when(kind) {
      // Kind 0 needs a QuatevanNetworkService subject and a String value, otherwise the casts throw
      // ClassCastException.
      0 -> { (subject as QuatevanNetworkService).userApi.findUserByEmail(email, value as String) }
      else -> {
        // Other kinds need an OrdersRepository subject and a PaymentStatus value.
        val repository = (subject as OrdersRepository)
        OrdersRepository.refreshOrderWithNetworkCheck(repository, email, PaymentStatusUpdater(0, repository, value as PaymentStatus))
      }
    }
  }

}
