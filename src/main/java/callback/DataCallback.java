package callback;

/**
 * Told once when a piece of work has finished, with what it gave.
 */
public interface DataCallback {
    void onComplete(Object data);
}
