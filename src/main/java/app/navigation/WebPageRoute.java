/*
 * Cicerone activity screen that opens a URL with a title in WebViewActivity through its
 * IntentFactory. Subclasses only supply the two strings, since createIntent and getScreenKey are
 * final; getClass().getName() yields the subclass name, so each subclass gets its own key.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.common.webview.WebViewActivity;

import android.os.Bundle;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public class WebPageRoute implements ActivityScreen {
    public final String url;
    public final String title;

    public WebPageRoute(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public final Intent createIntent(Context context) {
        return WebViewActivity.IntentFactory.createPageIntent(context, this.url, this.title, false);
    }

    @Override
    public final String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public Bundle getStartActivityOptions() {
        return null;
    }
}
