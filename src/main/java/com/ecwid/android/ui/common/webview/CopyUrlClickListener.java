/*
 * Click listener whose action depends on mode: with mode 0 it shares the current web view URL as
 * plain text, and with any other mode it sends a terms-clicked event to the onboarding view model.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import androidx.fragment.app.Fragment;

import share.TextShare;

import sharing.ShareManager;
import sharing.ShareTarget;

import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;

import onboarding.LoginEvent;

public final class CopyUrlClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;

    public CopyUrlClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Mode 0 requires the fragment to be a WebViewFragment; any other fragment makes
                // this cast throw ClassCastException.
                String url = ((WebViewFragment) this.fragment).webView.getUrl();
                // WebView.getUrl() returns null before any page is loaded, and then the click does
                // nothing.
                if (url != null) {
                    ShareManager shareManager = ShareManager.getInstance();
                    TextShare textShare = new TextShare("");
                    textShare.setText(url);
                    shareManager.share(ShareTarget.PLAIN_TEXT, textShare, null);
                }
                break;
            }
            default:
                ((OnboardingBottomSheetFragment) this.fragment).getViewModel().onAction(LoginEvent.TermsClicked.INSTANCE);
                break;
        }
    }

}
