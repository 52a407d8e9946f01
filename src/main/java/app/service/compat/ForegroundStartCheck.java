/*
 * Reports whether an IllegalStateException is a ForegroundServiceStartNotAllowedException; false
 * for null.
 */
package app.service.compat;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundStartCheck {

    public static boolean isForegroundStartException(final IllegalStateException exception) {
        return (exception instanceof ForegroundServiceStartNotAllowedException);
    }
}
