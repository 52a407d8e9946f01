/*
 * Click handler chosen by type. Type 0 shares a WebViewFragment's page title and URL as plain
 * text. Any other type opens TikTok from the add-video screen. Each branch casts the fragment, so
 * the type and the fragment must match.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import share.TextShare;
import sharing.ShareManager;
import sharing.ShareTarget;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import localization.R;
import app.product.video.VideoSourceApp;
import app.transition2.ResourceResolver;

public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewBindingFragmentTemplate fragment;

    public ShareClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.type = i;
        this.fragment = baseViewBindingFragmentTemplate;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.fragment;
        switch (i) {
            case 0:
                String str = WebViewFragment.SAVE_REQUIRED_SCRIPT;
                WebViewFragment webViewFragment = (WebViewFragment) baseViewBindingFragmentTemplate;
                WebViewArgs args = webViewFragment.readArguments();
                WebViewArgs args1 = webViewFragment.readArguments();
                // The text is the title, a newline, then the page URL. For example, title "Sale"
                // and URL "u" give "Sale\nu".
                String text = args.getTitle() + "\n" + args1.getPageUrl();
                // The share title is the localized blog_share_title string, read through the
                // fragment's resolver.
                String string = webViewFragment.getColorResolver().getValue().getString(R.string.blog_share_title);
                ShareManager shareManager = ShareManager.getInstance();
                ShareTarget shareTarget = ShareTarget.PLAIN_TEXT;
                TextShare textShare = new TextShare(string);
                textShare.setText(text);
                // The third argument is null, as in the other plain-text share calls.
                shareManager.share(shareTarget, textShare, null);
                break;
            default:
                AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
                ((AddProductVideoFragment) baseViewBindingFragmentTemplate).getViewModel().openExternalApp(VideoSourceApp.TIKTOK);
                break;
        }
    }
}
