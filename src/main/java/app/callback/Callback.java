package app.callback;

/**
 * Receives the result of an abandoned-cart load or sync (ralrelio's SyncCallback and CartEventConsumer).
 */
public interface Callback {
    void onResult(Object o);
}
