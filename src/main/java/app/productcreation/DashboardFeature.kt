package app.productcreation

/** What the product creation screen hands on to the dashboard: whether the last created product tracks its stock. */
class DashboardFeature {
    var stockChecked: Boolean = false
}
