package app.ui2

/** A dashboard service that runs in the background once started, such as the store's stats upload. */
interface DashboardFeature {
    fun startListening()
}
