/*
 * A click listener shared by two screens and chosen by the type code. Type 0 expects a
 * CategoriesSelectFragment and opens the category creation screen modally. Any other type expects
 * an OrderAddressFragment and asks the user to confirm deleting an address. If the fragment's
 * class doesn't match its type, the cast throws ClassCastException at click time.
 */
package app.categories4;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.api.AnalyticsTracker;
import app.categories3.SelectableCategoriesPresenter;
import app.modal2.NavigatorType;
import app.navigation.CategoryCreationScreen;
import app.resources.ColorResources;
import com.ionos.ecommerce.R;
import order.select.OrderAddressCallback;

import com.ecwid.android.component.ConfirmationDialogFragment;
import com.ecwid.android.data.categories.objects.Category;
import com.ecwid.android.ui.order.address.view.OrderAddressFragment;
import com.ecwid.android.ui.selection2.view.category.CategoriesSelectFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import kotlin.collections.CollectionsKt;

public final class FragmentClickListener implements View.OnClickListener {

    public final BaseViewBindingFragmentTemplate fragment;

    public final int type;

    public FragmentClickListener(final BaseViewBindingFragmentTemplate fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final SelectableCategoriesPresenter presenter = ((CategoriesSelectFragment) this.fragment).presenter;
                // The last category in the presenter's current path supplies the id for the
                // creation screen. An empty path gives null.
                final Category lastCategory = CollectionsKt.lastOrNull(presenter.viewState.getCategoryPath());
                Long value;
                if (lastCategory != null) {
                    value = lastCategory.categoryId;
                } else {
                    value = null;
                }
                // Throws NullPointerException when presenter.selection is null and has no other
                // effect. The AnalyticsTracker.INSTANCE call below works the same way.
                presenter.selection.getClass();
                AnalyticsTracker.INSTANCE.getClass();
                // The modal navigator shows the creation screen above the current one.
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(new CategoryCreationScreen(value));
                return;
            }

            default:
                final FragmentManager parentFragmentManager;
                final ConfirmationDialogFragment dialog;
                final OrderAddressFragment orderAddressFragment = ((OrderAddressFragment) this.fragment).presenter.getFragment();
                // getParentFragmentManager throws IllegalStateException for a fragment that isn't
                // attached, so the dialog is shown only when the presenter's fragment exists and
                // is added.
                if (orderAddressFragment != null) {
                    if (orderAddressFragment.isAdded()) {
                        parentFragmentManager = orderAddressFragment.getParentFragmentManager();
                        // The dialog has a delete message, Delete and Cancel buttons and a red
                        // confirm color. The null arguments leave its other texts unset.
                        dialog = ConfirmationDialogFragment.Factory.newInstance(R.string.order_address_dialog_delete_message,
                                null,
                                null,
                                R.string.menu_delete,
                                R.string.menu_cancel,
                                ColorResources.u2_red,
                                null);
                        dialog.setConfirmAction(new OrderAddressCallback(orderAddressFragment.presenter, 1));
                        // The tag names the dialog inside the parent fragment manager.
                        dialog.show(parentFragmentManager, "confirmation_dialog_fragment");
                    }
                    return;
                }
        }
    }
}
