/*
 * One click listener serves two different targets, chosen by the action code. Code 0 treats the
 * target as a SearchToolbar and calls its scan listener. Any other code treats the target as a
 * CategoriesAddMenuDialogFragment: it tracks an analytics event with the selected product ids and
 * dismisses the add menu dialog. A target that does not match its code throws ClassCastException.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.categories.adding.CategoriesAddMenuDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.collections.ArraysKt;

import addmenu.CategoriesAddMenuHandler;

import app.api.AnalyticsTracker;

import products.selection.ProductSelectListFactory;

import keyboard.KeyboardUtils;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:

                // Nothing happens when no scan listener is set.
                SearchToolbar toolbar = (SearchToolbar) target;
                if (toolbar.scanListener != null) {
                    // The keyboard is hidden before the scan callback runs.
                    KeyboardUtils.hideKeyboard(toolbar.queryEditText);
                    toolbar.scanListener.onScan();
                }
                break;
            default:
                CategoriesAddMenuHandler addMenuHandler = ((CategoriesAddMenuDialogFragment) target).menuHandler;
                Fragment dialogFragment = addMenuHandler.fragment;
                // selectedIds stays null when the handler has no fragment or the array is missing
                // from the arguments. requireArguments throws IllegalStateException when the
                // fragment has no arguments at all.
                List<Long> selectedIds = null;
                if (dialogFragment != null) {
                    long[] selectedIdsArray = dialogFragment.requireArguments().getLongArray("selected_products_ids_arg");
                    if (selectedIdsArray != null) {
                        selectedIds = ArraysKt.toList(selectedIdsArray);
                    }
                }

                AnalyticsTracker.getInstance().track(new ProductSelectListFactory("add_to_category_selected_product", selectedIds, false));
                // With no fragment, the event is still tracked but nothing is dismissed.
                BottomSheetDialogFragment dialog = addMenuHandler.fragment;
                if (dialog != null)
                    dialog.dismiss();
                break;
        }
    }
}
