/*
 * Forwards exceptions to NonFatalExceptionsManager.recordNonFatal; report delegates to
 * reportIfNonNull, so a null argument is ignored without error.
 */
package app.config3;

import com.ecwid.android.utils.NonFatalExceptionsManager;

public final class ExceptionReporter {
    public final void report(Exception e) {
        reportIfNonNull(e);
    }

    public final void reportIfNonNull(Exception e) {
        if (e != null) {
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }
}
