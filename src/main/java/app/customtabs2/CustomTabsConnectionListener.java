/*
 * Callback contract for a Custom Tabs service connecting with a client or disconnecting.
 */
package app.customtabs2;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsConnectionListener {
    void onDisconnected();

    void onConnected(CustomTabsClient customTabsClient);
}
