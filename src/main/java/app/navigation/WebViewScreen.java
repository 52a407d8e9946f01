/*
 * Describes WebViewActivity as a destination: b delegates Intent creation to
 * WebViewActivity.IntentFactory.createEditorIntent, passing the context, the stored URL and a null
 * third argument.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.common.webview.WebViewActivity;

public final class WebViewScreen implements wc0.a_2 {
    public final String url;

    public WebViewScreen(String url) {
        super();
        this.url = url;
    }

    @Override
    public final Intent b(Context context) {
        return WebViewActivity.IntentFactory.createEditorIntent(context, this.url, null);
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
