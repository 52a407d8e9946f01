/*
 * Base event holding a final name and value, which trackEvents sends as a pair of strings.
 */
package app.order.editor;

public abstract class TrackingEvent {
    public final String name;
    public final Object value;

    public TrackingEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
