package app.productcreation

/**
 * What the product creation screen hands on to the dashboard and to its next opening: whether the last created
 * product tracks its stock. The value is kept for the app's run, whichever screen's instance set it.
 */
class DashboardFeature {
    var stockChecked: Boolean
        get() = lastStockChecked
        set(value) {
            lastStockChecked = value
        }

    private companion object {
        @Volatile
        var lastStockChecked: Boolean = false
    }
}
