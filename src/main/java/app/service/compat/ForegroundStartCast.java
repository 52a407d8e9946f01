/*
 * Casts an IllegalStateException to ForegroundServiceStartNotAllowedException, throwing
 * ClassCastException for any other kind.
 */
package app.service.compat;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundStartCast {

    public static ForegroundServiceStartNotAllowedException asForegroundStartException(final IllegalStateException exception) {
        return (ForegroundServiceStartNotAllowedException) exception;
    }
}
