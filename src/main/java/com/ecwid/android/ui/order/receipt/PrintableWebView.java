/*
 * WebView that stays on the first page it loads and reports when loading finishes. The constructor
 * installs PrintableWebViewClient, which blocks every navigation request. It calls the listener
 * set through setPrintableWebViewListener from onPageFinished. getPrintHeight gives the full
 * scrollable content height, not just the visible part.
 */
package com.ecwid.android.ui.order.receipt;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrintableWebView extends WebView {

    private PageLoadListener pageLoadListener;

    public PrintableWebView(Context context) {
        super(context);

        initClient();
    }

    protected void initClient() {
        setWebViewClient(new PrintableWebViewClient());
    }

    public int getPrintHeight() {
        return computeVerticalScrollRange();
    }

    public void setPrintableWebViewListener(PageLoadListener listener) {
        pageLoadListener = listener;
    }

    public interface PageLoadListener {

        void onPageLoaded();
    }

    public class PrintableWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;//don't load other urls
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // No listener set means the finished load is simply ignored.
            if (pageLoadListener != null) {
                pageLoadListener.onPageLoaded();
            }
        }
    }
}
