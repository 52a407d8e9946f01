package callbacks;

/**
 * Takes the value of a ValueSupplier on the main thread (AsyncFetcher).
 */
public interface ValueCallback {

    void accept(Object value);
}
