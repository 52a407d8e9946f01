/*
 * Forwards Custom Tabs service connect and disconnect events to a listener held only through a
 * weak reference, so this connection does not keep the listener alive.
 */
package app.customtabs2;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public final class WeakCustomTabsConnection extends CustomTabsServiceConnection {
    /**
     * Must be set before any callback arrives, since both callbacks dereference it; once the
     * listener is collected, get() returns null and events are dropped.
     */
    public WeakReference<CustomTabsConnectionListener> callbackRef;

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName,
                                             CustomTabsClient customTabsClient) {
        CustomTabsConnectionListener callback = callbackRef.get();
        if (callback != null) callback.onConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionListener
        callback = callbackRef.get();
        if (callback != null) callback.onDisconnected();
    }
}
