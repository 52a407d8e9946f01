/*
 * Formats log messages and writes them to logcat under the tag REALM, choosing the logcat call
 * from the level's priority and splitting messages of 4000 characters or more.
 */
package realm.platform;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class LogcatLogger implements em0.c_2 {
    @Override
    public final void a(em0.a_2 level, String msg, Object... args) {
        int priority = level.getPriority();
        String message = msg;
        Object[] arguments = Arrays.copyOf(args, args.length);
        // A null or empty message logs as an empty line and ignores its arguments; formatting runs
        // only when arguments exist, so a message with no arguments is logged as written.
        if (message == null || message.length() == 0) {
            message = "";
        } else if (arguments != null && arguments.length != 0) {
            message = String.format(Locale.US, message, Arrays.copyOf(arguments, arguments.length));
        }

        if (message.length() < 4000) {
            logLine(priority, message);
            return;
        }

        // Long messages are split at line breaks, and lines longer than 4000 chars into chunks
        int length = message.length();
        int start = 0;
        while (start < length) {
            // The result is used as the index of the next newline at or after start, with -1
            // meaning none remains.
            int lineEnd = StringsKt.l(message, '\n', start, 4);
            if (lineEnd == -1) {
                lineEnd = length;
            }
            while (true) {
                int end = Math.min(lineEnd, start + 4000);
                logLine(priority, message.substring(start, end));
                if (end >= lineEnd) {
                    // Skipping one character drops the newline itself. Example: a 9000-character
                    // message with no newline logs 0–4000, 4000–8000 and 8000–9000, then start
                    // becomes 9001 and the loop ends.
                    start = end + 1;
                    break;
                }
                start = end;
            }
        }
    }

    public final void logLine(int priority, String message) {
        // Any priority at or below TRACE logs as verbose; priorities other than DEBUG and WTF go
        // to Log.println as the raw value.
        if (priority <= em0.a_2.TRACE.getPriority()) {
            Log.v("REALM", message);
        } else if (priority == em0.a_2.DEBUG.getPriority()) {
            Log.d("REALM", message);
        } else if (priority == em0.a_2.WTF.getPriority()) {
            Log.wtf("REALM", message);
        } else {
            Log.println(priority, "REALM", message);
        }
    }
}
