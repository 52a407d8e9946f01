package com.ecwid.android.impl.common.ui.comparison;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one row of the comparison period picker (item_compare_selection).
 */
public final class ItemCompareSelectionBinding implements ViewBinding {

    @NotNull
    public final LinearLayout root;

    @NotNull
    public final TextView descriptionView;

    @NotNull
    public final TextView titleView;

    public ItemCompareSelectionBinding(
            @NotNull LinearLayout root,
            @NotNull TextView descriptionView,
            @NotNull TextView titleView
    ) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
