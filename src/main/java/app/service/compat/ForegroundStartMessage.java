/*
 * Returns the detail message of a ForegroundServiceStartNotAllowedException, which may be null.
 */
package app.service.compat;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundStartMessage {

    public static String getMessage(final ForegroundServiceStartNotAllowedException exception) {
        return exception.getMessage();
    }
}
