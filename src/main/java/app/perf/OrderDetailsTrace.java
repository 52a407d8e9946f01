/*
 * Stores the id of an opened order and starts a trace marking that event.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

import monitoring.Messages;

public final class OrderDetailsTrace {
    public String orderId;
    public Trace trace;

    /**
     * Repeat calls overwrite both fields with the newest order and trace.
     */
    public final void openOrderDetails(String orderId) {
        this.orderId = orderId;
        this.trace = Messages.startTrace("Order details opened");
    }
}
