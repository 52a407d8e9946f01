/*
 * Callback pair for the start and the completion of a refresh.
 */
package app.order.address;

public interface RefreshCallbacks {

    void handleRefreshCompleted();

    void handleRefreshStarted();
}
