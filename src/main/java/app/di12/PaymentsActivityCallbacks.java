/*
 * Callbacks that receive an Activity to bind, unbind or refresh.
 */
package app.di12;

import android.app.Activity;

public interface PaymentsActivityCallbacks {
    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);

    void refreshActivity(Activity activity);
}
