/*
 * Listens for page changes in a ViewPager and, whenever a page becomes selected, asks the fragment
 * to update its toolbar for that position.
 */
package com.ecwid.android.ui.product.gallery;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {

    public final ProductGalleryFragment fragment;

    public PageSelectedListener(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.updateToolbarForPosition(position);
    }
}
