package app.callbacks2;

import callbacks.ValueSupplier;

/**
 * Work that gives one value (the application's initializer run in PersonInfoAction), handed to AsyncFetcher as its
 * ValueSupplier.
 */
public interface ActionRunnable extends ValueSupplier {
}
