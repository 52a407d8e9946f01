/*
 * Stateless marker with one shared instance; the object itself is the message.
 */
package app.network2;

public final class SyncFailed {
    public static final SyncFailed INSTANCE = new SyncFailed();
}
