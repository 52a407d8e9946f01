/*
 * Gives the gesture transition tracker the grid cell for a position. It finds the RecyclerView
 * holder at that layout position and returns its item view, or null when no holder is laid out
 * there.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;

public final class RecyclerViewChildProvider extends SimpleTracker {

    public final ProductGalleryFragment fragment;

    public RecyclerViewChildProvider(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getViewAt(int i) {
        RecyclerView v = fragment.imagesRecyclerView;
        v = v == null ? null : v;
        RecyclerView.ViewHolder holder = v.findViewHolderForLayoutPosition(i);
        return holder != null ? holder.itemView : null;
    }
}
