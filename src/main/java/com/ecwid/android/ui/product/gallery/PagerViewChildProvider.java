package com.ecwid.android.ui.product.gallery;

import android.view.View;

public final class PagerViewChildProvider extends db.a_2 {

    public final ProductGalleryFragment fragment;

    public PagerViewChildProvider(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the gesture image view for page i, or null when the adapter holds no holder for it.
     */
    @Override
    public final View a(int i) {
        ya.a_2 v = fragment.pagerAdapter;
        v = v == null ? null : v;
        GalleryPagerAdapter.PagerViewHolder holder = (GalleryPagerAdapter.PagerViewHolder) v.b.get(i);
        return holder != null ? holder.gestureImageView : null;
    }
}
