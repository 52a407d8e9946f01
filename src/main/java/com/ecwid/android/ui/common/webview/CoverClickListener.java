/*
 * Click handler chosen by type. Type 0 asks a WebViewFragment to set up its layout. Any other type
 * opens the media source options on AddProductVideoFragment's gallery helper and logs a cover-tap
 * event. Each branch casts the fragment to its expected class, so the type and the fragment must
 * be paired correctly.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import com.ecwid.android.features.gallery.api.AdditionalOptionIgnorer;
import com.ecwid.android.features.gallery.api.GalleryHelper;
import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.product.video.AddProductVideoState;
import app.product.video.AddProductVideoViewModel;
import app.analytics.Analytics2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CoverClickListener implements View.OnClickListener {
    /**
     * 0 selects the web view branch, and every other value selects the video branch.
     */
    public final int type;
    public final BaseViewBindingFragmentTemplate fragment;

    public CoverClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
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
                ((WebViewFragment) baseViewBindingFragmentTemplate).setupLayout();
                break;
            default:
                AddProductVideoFragment addProductVideoFragment = (AddProductVideoFragment) baseViewBindingFragmentTemplate;
                GalleryHelper galleryHelper = addProductVideoFragment.galleryHelper;
                // galleryHelper must already be set: the null branch keeps it null, and the
                // getClass call that follows then throws NullPointerException.
                if (galleryHelper == null) {
                    galleryHelper = null;
                }
                galleryHelper.getClass();
                // Shows the options with an empty list of extra options and the
                // AdditionalOptionIgnorer singleton.
                galleryHelper.showMediaSourceOptions(CollectionsKt.emptyList(), AdditionalOptionIgnorer.INSTANCE);
                AddProductVideoViewModel viewModel = addProductVideoFragment.getViewModel();
                // The event name depends on whether a cover URL already exists:
                // change_cover_tapped when one does, add_cover_tapped when it does not.
                String event = viewModel.getState().getHasCoverUrl() ? "change_cover_tapped" : "add_cover_tapped";
                // No meta properties are attached to the event.
                Pair[] metaProperties = new Pair[0];
                viewModel.getVideoRepository().getClass();
                Analytics2.trackGlobalEvent(event, metaProperties);
                break;
        }
    }
}
