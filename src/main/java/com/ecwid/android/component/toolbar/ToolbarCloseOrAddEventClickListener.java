/*
 * Works like ToolbarCloseOrAddClickListener, except that the non-zero kind opens category
 * creation. With kind 0, a SearchToolbar target has its close listener notified if one is set.
 * Otherwise the target is an add-menu dialog fragment: its handler's fragment supplies the
 * category id for CategoryCreationScreen in the modal navigator, and the dialog is then dismissed.
 * The target's runtime type must match kind for the cast to succeed.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

import app.api.AnalyticsTracker;
import app.navigation.CategoryCreationScreen;
import addmenu.CategoriesAddMenuHandler;
import app.modal2.NavigatorType;

import com.ecwid.android.categories.adding.CategoriesAddMenuDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ToolbarCloseOrAddEventClickListener implements View.OnClickListener {
    // 0 closes the search toolbar, any other value opens category creation from the add menu
    public final int kind;
    /**
     * Cast in onClick to a SearchToolbar for kind 0 and to a CategoriesAddMenuDialogFragment
     * otherwise.
     */
    public final Object target;

    public ToolbarCloseOrAddEventClickListener(Object obj, int kind) {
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
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                    return;
                }
                return;
            default:
                CategoriesAddMenuDialogFragment categoriesAddMenuDialogFragment = (CategoriesAddMenuDialogFragment) obj;
                CategoriesAddMenuHandler menuHandler = categoriesAddMenuDialogFragment.menuHandler;
                CategoriesAddMenuDialogFragment categoriesAddMenuDialogFragment2 = menuHandler.fragment;
                // A missing handler fragment yields a null category id, which is passed to the
                // screen unchanged.
                Long categoryId = categoriesAddMenuDialogFragment2 != null ? categoriesAddMenuDialogFragment2.getCategoryId() : null;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsTracker.forNavigator(NavigatorType.MODAL).navigateTo(new CategoryCreationScreen(categoryId));
                BottomSheetDialogFragment bottomSheetDialogFragment = menuHandler.fragment;
                // Dismissal follows navigation and is skipped when the handler holds no fragment.
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
        }
    }
}
