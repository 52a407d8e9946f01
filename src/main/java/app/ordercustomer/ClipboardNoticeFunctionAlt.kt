/*
 * Behaves the same as ClipboardNoticeFunction. The receiver-only constructor copies a string
 * through the preview presenter. The general constructor passes the string to logAnalyticsEvent on
 * an OrderDetailsPresenter receiver.
 */
package app.ordercustomer

import kotlin.jvm.internal.FunctionReferenceImpl
import ui.orderdetails.OrderDetailsPresenter

class ClipboardNoticeFunctionAlt : FunctionReferenceImpl, Function1<Any?, Any?> {
    // 0: copyToClipboard on the preview presenter, 1: the bound order details reference
    val mode: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 1
    }

    constructor(receiver: Any?) :
        super(1, receiver, OrderCustomerPreviewPresenter::class.java, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0) {
        mode = 0
    }

    /**
     * The result is always Unit, and the casts throw when the receiver or argument type does not
     * fit the mode.
     */
    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> (receiver as OrderCustomerPreviewPresenter).copyToClipboard(p1 as String)
            else -> (receiver as OrderDetailsPresenter).logAnalyticsEvent(p1 as String)
        }
        return Unit
    }
}
