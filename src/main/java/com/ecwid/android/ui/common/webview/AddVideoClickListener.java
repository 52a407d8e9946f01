/*
 * Click handler shared by two screens and chosen by type. Type 0 treats the fragment as a
 * WebViewFragment and records an analytics event. Any other type treats it as
 * AddProductVideoFragment and retries with the cover image left from a failed upload. The type
 * must match the fragment's class, because each branch casts without a check.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.api.AnalyticsTracker;
import app.product.video.AddProductVideoState;
import app.product.video.CoverImageUploadingError;

public final class AddVideoClickListener implements View.OnClickListener {
    /**
     * 0 selects the web view branch, and every other value selects the video branch.
     */
    public final int type;
    public final BaseViewBindingFragmentTemplate fragment;

    public AddVideoClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.type = i;
        this.fragment = baseViewBindingFragmentTemplate;
    }

    @Override
    public final void onClick(View view) {
        CoverImageUploadingError coverImageUploadingError;
        int i = this.type;
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.fragment;
        switch (i) {
            case 0:
                String str = WebViewFragment.SAVE_REQUIRED_SCRIPT;
                WebViewFragment webViewFragment = (WebViewFragment) baseViewBindingFragmentTemplate;
                webViewFragment.getClass();
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.track();
                break;
            default:
                AddProductVideoFragment addProductVideoFragment = (AddProductVideoFragment) baseViewBindingFragmentTemplate;
                AddProductVideoState addProductVideoState2 = addProductVideoFragment.getViewModel().getState();
                // Does nothing when there is no state or no cover upload error. Otherwise the
                // error's cover image is passed to onVideoFileSelected.
                if (addProductVideoState2 != null && (coverImageUploadingError = addProductVideoState2.coverImageUploadingError) != null) {
                    addProductVideoFragment.onVideoFileSelected(coverImageUploadingError.coverImage);
                    break;
                }
                break;
        }
    }
}
