package callbacks;

/**
 * Work that gives one value, run off the main thread (AsyncFetcher).
 */
public interface ValueSupplier {

    Object get();
}
