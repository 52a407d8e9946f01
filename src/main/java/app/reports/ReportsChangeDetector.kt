package app.reports

/**
 * Tells the dashboard when the store's features (the settings' feature list, which decides the reports it may
 * show) differ from those of the last settings update; the first update counts as no change.
 */
class ReportsChangeDetector {
    private var lastFeatures: List<String>? = null

    @Synchronized
    fun hasChanged(features: List<String>): Boolean {
        val previous = lastFeatures
        lastFeatures = features
        return previous != null && previous != features
    }
}
