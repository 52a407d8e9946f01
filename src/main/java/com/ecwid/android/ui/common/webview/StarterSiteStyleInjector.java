/*
 * Loads a CSS file from the app's assets and adds it to the page in a WebView as a new style
 * element in the head. The CSS is Base64-encoded and decoded in the page with atob, so quotes and
 * newlines in the file cannot break the script string. Any failure is recorded as a non-fatal
 * exception rather than thrown.
 */
package com.ecwid.android.ui.common.webview;

import android.content.res.Resources;
import android.util.Base64;
import android.webkit.WebView;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import java.io.InputStream;
import java.util.Arrays;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class StarterSiteStyleInjector {
    public static final StarterSiteStyleInjector INSTANCE = new StarterSiteStyleInjector();

    public final void injectStyle(WebView webView, String stylePath) {
        Resources resources = EcwidApplication.instance.getResources();
        try {
            // stylePath is relative to the assets folder.
            InputStream open = resources.getAssets().open(stylePath);
            byte[] css;
            try {
                css = ByteStreamsKt.readBytes(open);
            } catch (Throwable t) {
                // closeFinally closes the stream and attaches any close failure to the original
                // error, which is then rethrown.
                CloseableKt.closeFinally(open, t);
                throw t;
            }
            CloseableKt.closeFinally(open, null);
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded text on one line inside the
            // JavaScript string literal.
            String encoded = Base64.encodeToString(css, 2);
            // The script takes the first head element and appends the style last, so the style
            // follows any styles already in the head.
            String query = String.format("\n        var parent = document.getElementsByTagName('head').item(0);\n        var style = document.createElement('style');\n        style.type = 'text/css';\n        style.innerHTML = window.atob('%s');\n        parent.appendChild(style)\n    ", Arrays.copyOf(new Object[]{encoded}, 1));
            webView.evaluateJavascript(query, null);
        } catch (Exception e) {
            NonFatalExceptionsManager.INSTANCE.getClass();
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }
}
