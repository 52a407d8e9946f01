package app.callbacks2;

import callbacks.ValueCallback;

/**
 * Takes the value that AsyncFetcher fetched (OrdersMenuAction.accept), as its ValueCallback.
 */
public interface ClickAction extends ValueCallback {
}
