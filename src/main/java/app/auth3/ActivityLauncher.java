/*
 * Contract for opening a URL on behalf of a given activity.
 */
package app.auth3;

import android.app.Activity;

public interface ActivityLauncher {
    void openUrl(Activity activity, String url);
}
