package app.orders4

/** Where the orders sync stands, as OrdersModel.ordersEventsFlow reports it. */
enum class DashboardView {
    Idle,
    Syncing,
    Synced
}
