package core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The user that crash reports are filed under.
 */
public final class CrashUser {

    /** Set by the application at start. */
    public static UserStore store;

    public static void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
