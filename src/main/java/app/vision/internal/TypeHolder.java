/*
 * Mutable holder for one EventTypeEnum, which is null until a caller sets it.
 */
package app.vision.internal;

public final class TypeHolder {
    public EventTypeEnum eventType;

    public TypeHolder() {
    }
}
