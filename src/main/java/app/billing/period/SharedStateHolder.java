/*
 * Holds one AppLifecycleTracker, built with argument 1 and initialized once, when the class is
 * first loaded.
 */
package app.billing.period;

import app.lifecycle.AppLifecycleTracker;

public final class SharedStateHolder {
    public static final AppLifecycleTracker appTracker;

    static {
        AppLifecycleTracker appLifecycleTracker = new AppLifecycleTracker(1);
        appLifecycleTracker.initialize();
        appTracker = appLifecycleTracker;
    }
}
