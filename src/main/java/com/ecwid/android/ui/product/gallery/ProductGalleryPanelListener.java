/*
 * Reacts to a panel moving between its states, given an expanded flag and an offset. It fades the
 * pager's background with the offset and hides the pager at 0. It swaps the add-image button and
 * the card widget's toolbar between the two states, and pads the grid below the action bar and
 * status bar while the offset is not 0. When the flag is set at offset 0, it also empties the
 * pager adapter and marks the presenter's pager as closed.
 */
package com.ecwid.android.ui.product.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.ecwid.android.general.base.views.GalleryHideToolbarLambda;
import com.ecwid.android.general.base.views.GalleryShowToolbarLambda;
import com.ecwid.android.general.base.views.ProductGalleryCardWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.views.ViewUtils;

public final class ProductGalleryPanelListener implements xa.d_2.e_2 {

    public final ProductGalleryFragment fragment;

    public ProductGalleryPanelListener(ProductGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(boolean expanded, float offset) {
        View pager = fragment.imagesPager;
        if (pager == null) {
            pager = null;
        }

        // Background alpha follows the offset: 0.5 gives (int) 127.5 = 127, and 1.0 gives 255.
        pager.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        (fragment.imagesPager == null ? null : fragment.imagesPager)
                .getBackground().setAlpha((int) (offset * 255));

        boolean collapsed = offset == 0.0f;

        // At offset 0 the add-image button gets m(null, true) and the card widget runs its
        // show-toolbar action. Otherwise the button is hidden and the hide-toolbar action runs.
        if (collapsed) {
            FloatingActionButton fab = fragment.addImageButton;
            if (fab == null) {
                fab = null;
            }
            fab.m(null, true);

            ProductGalleryCardWidget widget = fragment.cardWidget;
            if (widget == null) {
                widget = null;
            }
            widget.getClass();
            widget.runAction(new GalleryShowToolbarLambda(widget));
        } else {
            FloatingActionButton fab = fragment.addImageButton;
            ViewUtils.hide(fab == null ? null : fab);

            ProductGalleryCardWidget widget = fragment.cardWidget;
            if (widget == null) {
                widget = null;
            }
            widget.getClass();
            widget.runAction(new GalleryHideToolbarLambda(widget));
        }

        int barHeight;
        Context activity = fragment.getActivity();

        // The top padding is the theme's action bar size plus the status bar height, for example
        // 168 + 72 = 240 pixels. With no activity, or at offset 0, it is 0.
        if (activity != null && !collapsed) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]
                    {android.R.attr.actionBarSize});
            int size = (int) a.getDimension(0, 0.0f);
            a.recycle();

            int statusBarInset;
            // From API 30 the status bar height comes from the current window insets. Earlier
            // versions read the platform's status_bar_height dimension, and a missing resource id
            // (0 or below) gives 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                statusBarInset = fragment.requireActivity().getWindowManager()
                        .getCurrentWindowMetrics().getWindowInsets()
                        .getInsets(WindowInsets.Type.statusBars()).top;
            } else {
                Resources resources = fragment.requireActivity().getResources();
                @SuppressLint("DiscouragedApi") int id = resources
                        .getIdentifier("status_bar_height", "dimen", "android");
                Object safeId = id <= 0 ? null : id;

                // Handle missing resource id.
                if (safeId != null) {
                    statusBarInset = resources.getDimensionPixelSize((Integer) safeId);
                } else {
                    statusBarInset = 0;
                }
            }

            barHeight = size + statusBarInset;
        } else {
            barHeight = 0;
        }

        (fragment.gridContainer == null ? null : fragment.gridContainer)
                .setPadding(0, barHeight, 0, 0);

        if (expanded && collapsed) {
            GalleryPagerAdapter pagerAdapter = fragment.pagerAdapter;
            if (pagerAdapter == null) {
                pagerAdapter = null;
            }

            // Clearing showExtraItems drops the adapter's count to 0, and notifyDataSetChanged is
            // sent only when the flag actually changed.
            if (pagerAdapter.showExtraItems) {
                pagerAdapter.showExtraItems = false;
                pagerAdapter.notifyDataSetChanged();
            }
            fragment.presenter.pagerOpened = false;
        }
    }
}
