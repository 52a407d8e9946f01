package app.selectorders.di

/**
 * The one object that the select-orders screens share: [SelectOrdersModule] makes it once (a single, through
 * [ServiceFactory]) and hands it to the order selection presenter and to the payment and fulfillment status stores.
 */
class PaymentStatusView

/** The shared select-orders object under the name that the module's factories use. */
typealias ChatState = PaymentStatusView
