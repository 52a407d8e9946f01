package app.dashboard

/**
 * The dashboard to-do view as its presenter drives it: item check marks and the cards' item counts.
 */
interface CartPresenter {
    fun setBusinessSettingsCount(maxSize: Int)
    fun setStoreSetupSettingsCount(maxSize: Int)
    fun checkPlaceOrderTodo()
    fun uncheckPlaceOrderTodo()
    fun checkPaymentTodo()
    fun uncheckPaymentTodo()
    fun checkShippingTodo()
    fun uncheckShippingTodo()
    fun checkAddProductTodo()
    fun uncheckAddProductTodo()
    fun checkEditSiteTodo()
    fun uncheckEditSiteTodo()
}
