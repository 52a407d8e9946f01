/*
 * One click listener class serves two targets, chosen by kind. With kind 0 the target is a
 * SearchToolbar whose close listener is notified. With any other kind the target is an add-menu
 * dialog fragment: the click opens the product creation screen in the modal navigator for the
 * dialog's category and then dismisses the dialog. The target's type must match the kind, or the
 * cast in onClick throws.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

import app.api.AnalyticsTracker;
import addmenu.CategoriesAddMenuHandler;
import app.modal2.NavigatorType;
import app.screens.ProductCreatingScreen;

import com.ecwid.android.categories.adding.CategoriesAddMenuDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ToolbarCloseOrAddClickListener implements View.OnClickListener {
    // 0 closes the search toolbar, any other value opens product creation from the add menu
    public final int kind;
    /**
     * Either a SearchToolbar or a CategoriesAddMenuDialogFragment, depending on kind.
     */
    public final Object target;

    public ToolbarCloseOrAddClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int defaultState = SearchToolbar.DEFAULT_STATE;
                SearchToolbar searchToolbar = (SearchToolbar) obj;
                SearchToolbar.OnCloseListener onCloseListener = searchToolbar.closeListener;
                // Without a close listener the click does nothing.
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                    return;
                }
                return;
            default:
                CategoriesAddMenuDialogFragment categoriesAddMenuDialogFragment = (CategoriesAddMenuDialogFragment) obj;
                CategoriesAddMenuHandler menuHandler = categoriesAddMenuDialogFragment.menuHandler;
                CategoriesAddMenuDialogFragment categoriesAddMenuDialogFragment2 = menuHandler.fragment;
                // The category id is null when the handler holds no fragment, so product creation
                // then starts with no category.
                Long categoryId = categoriesAddMenuDialogFragment2 != null ? categoriesAddMenuDialogFragment2.getCategoryId() : null;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                // 6 marks the constructor arguments left at their defaults
                AnalyticsTracker.forNavigator(NavigatorType.MODAL).navigateTo(new ProductCreatingScreen(categoryId, null, null, 6));
                // The dialog is dismissed after navigation is requested; when the handler has no
                // fragment, there is nothing to dismiss.
                BottomSheetDialogFragment bottomSheetDialogFragment = menuHandler.fragment;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
        }
    }
}
