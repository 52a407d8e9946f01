/*
 * Receives a batch of Registry items that DispatchRunnable hands over when it runs.
 */
package app.callbacks4;

public interface Callback2 {
    void deliver(Registry[] items);
}
