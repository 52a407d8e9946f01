/*
 * Delivers one batch of Registry items to its queue's callback when it runs. If the queue has no
 * callback yet, it appends the batch to the queue's pending list instead, so nothing is dropped.
 */
package app.callbacks4;

public final class DispatchRunnable implements Runnable {

    public final CallbackQueue queue;

    public final Registry[] items;

    public DispatchRunnable(CallbackQueue queue, Registry[] items) {
        this.queue = queue;
        this.items = items;
    }

    @Override
    public void run() {
        Callback2 callback = queue.callback;
        Registry[] items = this.items;
        if (callback != null) {
            callback.deliver(items);
        } else {
            // No callback yet: keep the items pending
            queue.pending.add(items);
        }
    }
}
