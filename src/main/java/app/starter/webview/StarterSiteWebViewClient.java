/*
 * WebView client that sets the held WebView's visibility through ViewUtils when a page first
 * commits content, and injects the starter_site_styles.css stylesheet into the view when a page
 * finishes loading.
 */
package app.starter.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.views.ViewUtils;

import com.ecwid.android.ui.common.webview.StarterSiteStyleInjector;

public final class StarterSiteWebViewClient extends WebViewClient {
    public final WebView webView;

    public StarterSiteWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public void onPageCommitVisible(WebView view, String url) {
        ViewUtils.setVisibility(0, this.webView);
        super.onPageCommitVisible(view, url);
    }

    public void onPageFinished(WebView view, String url) {
        StarterSiteStyleInjector.INSTANCE.injectStyle(view, "starter_site_styles.css");
    }
}
