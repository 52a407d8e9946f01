/*
 * Writes log messages to the Android log under the tag "Amplitude", with each message gated by a
 * fixed minimum level of INFO. Each method logs only when minLevel does not come after that
 * method's own level in the level enum's order. c takes no text and logs a fixed opt-out notice
 * instead.
 */
package app.analytics5;

import android.util.Log;

import app.feedback2.a_2;

public final class AmplitudeLogger implements a_2 {
    public static final AmplitudeLogger instance = new AmplitudeLogger();
    public final a_2.a_3 minLevel = a_2.a_3.INFO;
    public final String tag;

    public AmplitudeLogger() {
        tag = "Amplitude";
    }

    @Override
    public void a(String str) {
        if (minLevel.compareTo(a_2.a_3.ERROR) <= 0) {
            Log.e(tag, str);
        }
    }

    @Override
    public void d(String str) {
        if (minLevel.compareTo(a_2.a_3.DEBUG) <= 0) {
            Log.d(tag, str);
        }
    }

    @Override
    public void c() {
        if (minLevel.compareTo(a_2.a_3.INFO) <= 0) {
            Log.i(tag, "Skip event for opt out config.");
        }
    }

    @Override
    public void b(String str) {
        if (minLevel.compareTo(a_2.a_3.WARN) <= 0) {
            Log.w(tag, str);
        }
    }
}
