/*
 * Runnable that records the IllegalStateException given at construction as a non-fatal exception
 * when run. This lets the reporting be posted and run later.
 */
package az;

import com.ecwid.android.utils.NonFatalExceptionsManager;

public final class ReportNonFatalTask implements Runnable {
    public final IllegalStateException exception;

    public ReportNonFatalTask(IllegalStateException illegalStateException) {
        this.exception = illegalStateException;
    }

    @Override
    public final void run() {
        NonFatalExceptionsManager nonFatalExceptionsManager = NonFatalExceptionsManager.INSTANCE;
        IllegalStateException illegalStateException = exception;
        nonFatalExceptionsManager.getClass();
        nonFatalExceptionsManager.recordNonFatal(illegalStateException);
    }
}
