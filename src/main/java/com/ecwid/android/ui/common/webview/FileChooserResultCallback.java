/*
 * Delivers a file chooser activity result back to the WebView's pending file request held by
 * WebViewFragment.
 */
package com.ecwid.android.ui.common.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class FileChooserResultCallback implements ActivityResultCallback {
    public final WebViewFragment fragment;

    public FileChooserResultCallback(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        String str = WebViewFragment.SAVE_REQUIRED_SCRIPT;
        int i = result.getResultCode();
        WebViewFragment webViewFragment = this.fragment;
        ValueCallback valueCallback = webViewFragment.filePathCallback;
        if (valueCallback != null) {
            // parseResult turns the result code and intent into URIs. It returns null when the
            // result is not OK or there is no data.
            valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(i, result.getData()));
            // The callback is cleared after one use, so a repeated result does nothing and the
            // next chooser request can set a fresh callback.
            webViewFragment.filePathCallback = null;
        }
    }
}
