/*
 * Registers a factory for the order payment info presenter, which takes all five of its
 * dependencies from the container.
 */
package app.order.payment

import app.modules.buildModule
import app.orderpayment.listeners.OrderPaymentInfoPresenter

object ServiceModule {
    val module = buildModule {
        factory {
            OrderPaymentInfoPresenter(
                ordersSource = get(),
                paymentRepository = get(),
                logger = get(),
                analytics = get(),
                featureFlags = get()
            )
        }
    }
}
