package app.callbacks2;

import callbacks.ValueSupplier;

/**
 * Work that gives one value (the push subscription that PersonInfoAction renews), handed to AsyncFetcher as its
 * ValueSupplier.
 */
public interface ActionRunnable extends ValueSupplier {
}
