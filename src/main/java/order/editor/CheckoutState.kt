package order.editor

/** The order editor's state under the names that its actions and handlers use. */
typealias CheckoutState = OrderEditorState

typealias CheckoutActions = CheckoutAction
typealias PriceState = PaymentData
typealias OrderState = ViewState
typealias OrderUpdateCallback = OrderSyncAction
