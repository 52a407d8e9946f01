/*
 * Keeps the Custom Tabs client handed over by the connection callbacks and opens URLs either in a
 * Custom Tabs capable browser or, when none is found, through a plain VIEW intent. Both launch
 * paths show the no-browser dialog when starting the activity throws ActivityNotFoundException or
 * SecurityException. The activity passed to openUrl must be a FragmentActivity, since it is cast
 * to one to reach its fragment manager.
 */
package app.core2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.customtabs2.CustomTabsConnectionListener;
import app.customtabs2.WeakCustomTabsConnection;

import tabs.TabIntent;

public class CustomTabsOpener implements CustomTabsConnectionListener {
    public CustomTabsClient session;
    public WeakCustomTabsConnection connection;

    @Override // app.customtabs2.CustomTabsConnectionListener
    public final void onDisconnected() {
        this.session = null;
    }

    @Override // app.customtabs2.CustomTabsConnectionListener
    public final void onConnected(CustomTabsClient tabsSession) {
        this.session = tabsSession;
        try {
            // Any exception from warm-up is swallowed, so the client is still stored for later
            // use.
            tabsSession.warmup(0L);
        } catch (Exception ignored) {
        }
    }

    public final void openUrl(Activity activity, TabIntent errorResult, String url) {
        Uri uri = Uri.parse(url);
        // With a null package list, getPackageName picks a browser package that supports Custom
        // Tabs, or returns null when there is none.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException | SecurityException unused) {
                NoBrowserDialog.showNoBrowserDialog(fragmentManager);
            }
        } else {
            // The TabIntent's intent is pinned to the chosen browser package, given the URL and
            // started with the TabIntent's own start bundle.
            Intent intent = errorResult.getIntent();
            intent.setPackage(packageName);
            FragmentManager tabsFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            try {
                intent.setData(uri);
                activity.startActivity(intent, errorResult.getStartBundle());
            } catch (ActivityNotFoundException | SecurityException unused2) {
                NoBrowserDialog.showNoBrowserDialog(tabsFragmentManager);
            }
        }
    }
}
