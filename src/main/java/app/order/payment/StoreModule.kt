/*
 * Requests for PaymentInfoModalController are served by a PaymentInfoModal factory.
 */
package app.order.payment

import app.modules.buildModule

object StoreModule {
    val module = buildModule {
        factory<PaymentInfoModalController> { PaymentInfoModal() }
    }
}
