/*
 * Routes a click to the fragment's view model, asking it to open the external app for the YOUTUBE
 * video source. The clicked view is not used.
 */
package app.productvideo.callbacks;

import android.view.View;

import app.product.video.VideoSourceApp;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;

public final class YoutubeClickListener implements View.OnClickListener {
    public final AddProductVideoFragment fragment;

    public YoutubeClickListener(final AddProductVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
        this.fragment.getViewModel().openExternalApp(VideoSourceApp.YOUTUBE);
    }
}
