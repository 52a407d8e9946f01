/*
 * Stateless marker with one shared instance; the object itself is the message.
 */
package app.network2;

public final class SyncStarted {
    public static final SyncStarted INSTANCE = new SyncStarted();
}
