/*
 * Click handler chosen by type across three fragments. Type 0 moves a WebViewFragment's WebView
 * forward in its history. Type 1 sends a Google sign-in event with the sign-up mode to the
 * onboarding sheet's view model. Any other type opens a localized help article from the video
 * screen. Each branch casts the fragment to its class, so the type and the fragment must agree.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;

import app.product.video.AddProductVideoEffect;
import app.product.video.AddProductVideoViewModel;
import app.product.video.ProductArticleVideos;
import signup.SignUpMode;
import onboarding.LoginEvent;
import app.support.LocalizedLink;
import app.support.LinkResolver;

public final class ForwardClickListener implements View.OnClickListener {
    /**
     * 0, 1 or any other value, each handled by its own case in onClick.
     */
    public final int type;
    public final Fragment fragment;

    public ForwardClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String str2 = null;
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                WebView webView = ((WebViewFragment) fragment).webView;
                if (webView == null) {
                    webView = null;
                }
                // The WebView moves only if it has forward history.
                webView.goForward();
                break;
            case 1:
                OnboardingBottomSheetFragment onboardingBottomSheetFragment = (OnboardingBottomSheetFragment) fragment;
                SignUpMode signUpMode = onboardingBottomSheetFragment.type;
                if (signUpMode == null) {
                    // A null sign-up mode is passed on unchanged inside the event.
                    signUpMode = null;
                }
                onboardingBottomSheetFragment.getViewModel().onAction(new LoginEvent.LoginWithGoogleClicked(signUpMode));
                break;
            default:
                AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
                AddProductVideoViewModel viewModel = ((AddProductVideoFragment) fragment).getViewModel();
                viewModel.getStateHolder2().getClass();
                // Picks the link that fits the current locale from the video article locales. A
                // null result means no link fits.
                LocalizedLink localizedLink = LinkResolver.INSTANCE.pickLocalizedLink(ProductArticleVideos.videoArticleLocales);
                if (localizedLink != null) {
                    str2 = localizedLink.getLink();
                }
                String str4 = str2;
                // Without a link nothing happens. With one, CloseScreen is posted before
                // OpenHelpCenterArticle in a single postCommands call.
                if (str4 != null) {
                    AddProductVideoEffect.OpenHelpCenterArticle openHelpCenterArticle = new AddProductVideoEffect.OpenHelpCenterArticle(str4);
                    viewModel.postCommands(AddProductVideoEffect.CloseScreen.INSTANCE, openHelpCenterArticle);
                    break;
                }
                break;
        }
    }
}
