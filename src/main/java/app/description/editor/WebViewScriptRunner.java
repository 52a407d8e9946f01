/*
 * Runs a JavaScript string in the held WebView and discards its result.
 */
package app.description.editor;

import android.webkit.WebView;

public final class WebViewScriptRunner {
    public WebView webView;

    public final void runScript(String script) {
        this.webView.evaluateJavascript(script, null);
    }
}
