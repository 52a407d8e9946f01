/*
 * Click handler chosen by type. Type 0 steps a WebViewFragment's WebView back. Type 1 sends a
 * login retry event from the onboarding sheet. Any other type opens Instagram through the video
 * screen's view model. The fragment is cast per branch, so it must match the type.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;

import app.product.video.VideoSourceApp;
import onboarding.LoginEvent;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public NavigationClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                WebView webView = ((WebViewFragment) fragment).webView;
                if (webView == null) {
                    webView = null;
                }
                // The WebView moves only if it has back history.
                webView.goBack();
                break;
            case 1:
                OnboardingBottomSheetFragment onboardingBottomSheetFragment = (OnboardingBottomSheetFragment) fragment;
                // LoginRetried is a singleton event that carries no data.
                onboardingBottomSheetFragment.getViewModel().onAction(LoginEvent.LoginRetried.INSTANCE);
                break;
            default:
                AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
                ((AddProductVideoFragment) fragment).getViewModel().openExternalApp(VideoSourceApp.INSTAGRAM);
                break;
        }
    }
}
