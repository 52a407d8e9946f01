/*
 * Function object that sends a response string to the presenter's showActionResponse.
 */
package app.orderpayment.listeners

class ShowMessageRefD(private val receiver: OrderPaymentInfoPresenter) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.showActionResponse(p1)
    }
}
