/*
 * Click listener whose action depends on mode: mode 0 reloads the WebViewFragment's web view, and
 * any other mode reports the login screen as closed to the onboarding view model and then
 * dismisses that bottom sheet.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;

import onboarding.LoginEvent;

public final class ReloadOrDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;

    public ReloadOrDismissClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ((WebViewFragment) this.fragment).webView.reload();
                break;
            }
            default: {
                // Any mode other than 0 requires an OnboardingBottomSheetFragment, or this cast
                // throws.
                OnboardingBottomSheetFragment bottomSheet = (OnboardingBottomSheetFragment) this.fragment;
                bottomSheet.getViewModel().onAction(LoginEvent.LoginScreenClosed.INSTANCE);
                bottomSheet.dismiss();
                break;
            }
        }
    }

}
