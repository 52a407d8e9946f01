package app.analytics

/**
 * The analytics manager as the Kotlin code holds it, injected or as this object: hands every call on to
 * AnalyticsManager.
 */
object Analytics2 {

    @JvmField
    val instance: Analytics2 = this

    @JvmStatic
    fun getInstance(): Analytics2 = this

    @JvmField
    val userProperties: AnalyticsManager.UserProperties = AnalyticsManager.userProperties

    @JvmStatic
    fun setUserId(userId: Long?) = AnalyticsManager.setUserId(userId)

    /** A screen's analytics are cleared on its exit; AnalyticsManager keeps no per-screen state, so nothing is left to drop. */
    @JvmStatic
    fun clear() = Unit

    @JvmStatic
    fun screenTracker(): AnalyticsManager.ScreenTracker = AnalyticsManager.screenTracker()

    @JvmStatic
    fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, Any?>) =
        AnalyticsManager.trackGlobalEvent(eventName, *properties.asStrings())

    @JvmStatic
    fun logEvent(eventName: String, vararg properties: Pair<String, Any?>) = trackGlobalEvent(eventName, *properties)

    @JvmStatic
    fun trackEvent(eventName: String, vararg properties: Pair<String, Any?>) = trackGlobalEvent(eventName, *properties)

    @JvmStatic
    fun trackEvent(screen: Screen2?, eventName: String, vararg properties: Pair<String, Any?>) =
        AnalyticsManager.trackEvent(screen, eventName, *properties.asStrings())

    @JvmStatic
    fun trackEvent(screen: Screen2?, event: AnalyticsEvent, vararg properties: Pair<AnalyticsProperty, PropertyValue>) =
        AnalyticsManager.trackEventWithProperties(screen, event, *properties)

    @JvmStatic
    fun trackEventWithProperties(screen: Screen2?, event: AnalyticsEvent, vararg properties: Pair<AnalyticsProperty, PropertyValue>) =
        AnalyticsManager.trackEventWithProperties(screen, event, *properties)

    @JvmStatic
    fun trackScreenEvent(screen: Screen2?, eventName: String, vararg properties: Pair<String, Any?>) =
        AnalyticsManager.trackScreenEvent(screen, eventName, *properties.asStrings())

    /** One user property with several values, stored together. */
    @JvmStatic
    fun storeProperty(property: UserProperty, vararg values: String) {
        Analytics.storeProperty(property.propertyName, ArrayList(values.asList()))
        AnalyticsManager.UserProperties.logProperty(property, values.joinToString(prefix = "[", postfix = "]"))
    }

    private fun Array<out Pair<String, Any?>>.asStrings(): Array<Pair<String, String>> =
        map { (key, value) -> key to value.toString() }.toTypedArray()
}
