/*
 * Koin logger that writes each message to Android's Log under the tag "[Koin]". It maps DEBUG,
 * INFO, WARNING and ERROR to d, i, w and e, and any other level falls back to e.
 */
package koin.logging;

import android.util.Log;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class AndroidKoinLogger extends Logger {

    public AndroidKoinLogger(Level level) {
        super(level);
    }

    @Override
    public void display(Level level, String msg) {
        String tag = "[Koin]";

        switch (level) {
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARNING:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            default:
                Log.e(tag, msg);
                break;
        }
    }
}
