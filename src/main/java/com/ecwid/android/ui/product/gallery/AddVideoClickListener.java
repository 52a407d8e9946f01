/*
 * Handles a click that offers adding a video. It asks the fragment's presenter for the current
 * gallery fragment and, when there is one, shows that fragment's media source options with the
 * add-video entry as the only choice, sending the pick to an AddVideoTapHandler bound to that
 * fragment.
 */
package com.ecwid.android.ui.product.gallery;

import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter;
import android.view.View;

import com.ecwid.android.features.gallery.api.GalleryHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddVideoClickListener implements View.OnClickListener {

    public final ProductGalleryFragment fragment;

    public AddVideoClickListener(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProductGalleryPresenter presenter = fragment.presenter;
        ProductGalleryFragment fragment1 = presenter.getGalleryFragment();
        // With no gallery fragment from the presenter, the click does nothing.
        if (fragment1 != null) {
            List list = CollectionsKt.listOf(ProductGalleryFragment.AddVideoToTheProduct.INSTANCE);
            GalleryHelper helper = fragment1.galleryHelper;
            (helper != null ? helper : null).showMediaSourceOptions(list, new AddVideoTapHandler(fragment1));
        }
    }
}
