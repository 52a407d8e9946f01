/*
 * Holds one analytics event: a type name plus optional property and group maps, any of which may
 * be null.
 */
package app.analytics9

data class AnalyticsEvent(

    val eventType: String,

    val eventProperties: Map<String, Any?>?,

    val userProperties: Map<String, Any?>?,

    val groups: Map<String, Any?>?,

    val groupProperties: Map<String, Any?>?,
) {

    /**
     * Prints with the label "Event", not the class name.
     */
    override fun toString(): String {
        return "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
    }
}
