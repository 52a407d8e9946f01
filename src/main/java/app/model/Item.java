/*
 * A keyed entry with a title, a payload and data, and itself an ItemGroup; getIdentity defaults to
 * null.
 */
package app.model;

public interface Item extends ItemGroup {
    public abstract Object getKey();
    default Object getIdentity() {
        return null;
    }
    public abstract String getTitle();
    public abstract Object getPayload();
    public abstract Iterable<Object> getData();
}
