/*
 * Exposes push-related values through PropertyValue. The JvmName on the getter keeps the
 * property's JVM getter from clashing with the getValueName override.
 */
package app.analytics

enum class PushValue(@get:JvmName("valueNameOf") val valueName: String) : PropertyValue {
    ENABLED("enabled"),
    DISABLED("disabled"),
    PUSH_NEW_ORDER("new_order"),
    PUSH_NEW_ARTICLE("article"),
    PUSH_ORDER_REMINDER("order_reminder"),
    PUSH_END_TRIAL("trial_ending");

    override fun getValueName(): String = valueName
}
