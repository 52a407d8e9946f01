/*
 * Turns billing-flow misuse into non-fatal error reports: reportAvailability chooses a message and
 * reportNonFatal wraps it in an IllegalStateException and records it.
 */
package app.billing.util;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import app.billing.resolution.AvailabilityChannel;

public final class BillingNonFatalReporter {
    public static void reportAvailability(NonFatalExceptionsManager $this$reportAvailability, AvailabilityChannel availability) {
        // A null availability means it was never resolved; any non-null value is appended to the
        // message text.
        BillingNonFatalReporter.reportNonFatal($this$reportAvailability, availability == null ? "In-apps opened but billing availability is not resolved yet.Please invalidate billing availability before calling this method." : "In-apps opened but shouldn't be so. Please check the billing flow and fix it. Received availability: " + availability);
    }

    public static void reportNonFatal(NonFatalExceptionsManager $this$reportNonFatal, String message) {
        IllegalStateException exception = new IllegalStateException(message);
        NonFatalExceptionsManager.recordNonFatal(exception);
    }
}
