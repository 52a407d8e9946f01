package crash;

import com.ecwid.android.EcwidApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crashcore.CrashReporterCore;

/**
 * The app's crash reporting (Firebase Crashlytics): the keys that its reports carry and the reporter's core, whose
 * collection settings the application sets from the feature flags.
 */
public final class CrashlyticsHolder {

    private static CrashlyticsHolder instance;

    /** Made once the application is there: its settings live in the application's preferences. */
    public CrashReporterCore core;

    public static synchronized CrashlyticsHolder getInstance() {
        if (instance == null) {
            instance = new CrashlyticsHolder();
        }
        if (instance.core == null && EcwidApplication.instance != null) {
            instance.core = new CrashReporterCore();
        }
        return instance;
    }

    /** Marks the reports of a large store. */
    public void setLargeStore(boolean largeStore) {
        FirebaseCrashlytics.getInstance().setCustomKey("large_store", largeStore);
    }
}
