/*
 * Sets the is_remote_flags_tester user property only when the tester flag reads true.
 */
package app.analytics

suspend fun flagsTesterLambda() {
    if (AnalyticsLogger.isDebugFlagsTester()) {
        val firebaseAnalytics = AnalyticsLogger.firebaseAnalytics
        firebaseAnalytics.setUserProperty("is_remote_flags_tester", "true")
    }
}
