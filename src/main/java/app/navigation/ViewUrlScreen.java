/*
 * Describes an implicit view Intent for a URL: b sets the action to android.intent.action.VIEW and
 * the data to the parsed URL, with no component.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ViewUrlScreen implements wc0.a_2 {
    public final String url;

    public ViewUrlScreen(String url) {
        super();
        this.url = url;
    }

    @Override
    public final Intent b(Context context) {
        // Uri.parse throws on a null string, so url must be non-null by the time b runs.
        return (new Intent("android.intent.action.VIEW")).setData(Uri.parse(this.url));
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
