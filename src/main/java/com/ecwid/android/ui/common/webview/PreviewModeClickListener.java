/*
 * Switches the starter-site editor page to preview mode by running a script in the fragment's
 * WebView.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;
import android.webkit.WebView;

public final class PreviewModeClickListener implements View.OnClickListener {
    public final EditStarterSiteWebViewFragment fragment;

    public PreviewModeClickListener(EditStarterSiteWebViewFragment editStarterSiteWebViewFragment) {
        this.fragment = editStarterSiteWebViewFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = EditStarterSiteWebViewFragment.DEFAULT_CODE;
        WebView webView = this.fragment.webView;
        if (webView == null) {
            webView = null;
        }
        // The result callback is null, so the script's return value is discarded. The fragment's
        // webView must be set before a click.
        webView.evaluateJavascript("starterSiteEditor.setState({ mode: 'preview' });", null);
    }
}
