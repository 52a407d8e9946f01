/*
 * Immutable pair of a string key and a string value, both set once by the constructor.
 */
package app.analytics.event;

import kotlin.jvm.JvmOverloads;

public final class EventProperty {
    public final String key;
    public final String value;

    @JvmOverloads
    public EventProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
