/*
 * Gives the gesture transition tracker the view for a pager position. It asks the fragment's pager
 * adapter for the holder at that position and returns the holder's gesture image view.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.View;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;

public final class PagerViewChildProvider extends SimpleTracker {

    public final ProductGalleryFragment fragment;

    public PagerViewChildProvider(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getViewAt(int i) {
        RecyclePagerAdapter v = fragment.pagerAdapter;
        v = v == null ? null : v;
        GalleryPagerAdapter.PagerViewHolder holder = (GalleryPagerAdapter.PagerViewHolder) v.getViewHolder(i);
        // A position with no live holder yields null.
        return holder != null ? holder.gestureImageView : null;
    }
}
