/*
 * Stateless marker with one shared instance; SyncCustomersAction emits it to updatesEvents.
 */
package app.network2;

public final class SyncFinished {
    public static final SyncFinished INSTANCE = new SyncFinished();
}
