package app.orders.state

/** Order ids that the order lists mark (shown with a marker, apart from any selection). */
object OrdersStore {
    @JvmField
    val markedOrderIds = ArrayList<String>()
}
