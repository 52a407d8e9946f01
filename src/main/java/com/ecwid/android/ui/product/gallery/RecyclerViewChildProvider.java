package com.ecwid.android.ui.product.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewChildProvider extends db.a_2 {

    public final ProductGalleryFragment fragment;

    public RecyclerViewChildProvider(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the item view at layout position i, or null when no holder is laid out there.
     */
    @Override
    public final View a(int i) {
        RecyclerView v = fragment.imagesRecyclerView;
        v = v == null ? null : v;
        RecyclerView.ViewHolder holder = v.findViewHolderForLayoutPosition(i);
        return holder != null ? holder.itemView : null;
    }
}
