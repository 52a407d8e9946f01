/*
 * Sets preCreated once any activity reaches pre-creation. The callback stays registered until
 * something removes it, such as UnregisterCallbacksTask.
 */
package az;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class PreCreateWatcher extends ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean preCreated;

    public PreCreateWatcher(Application application) {
        this.application = application;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
        // Never reset to false, so it only records that pre-creation happened at least once.
        preCreated = true;
    }
}
