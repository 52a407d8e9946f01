/*
 * Routes one click by kind to one of three targets. On product details it opens the stock screen
 * for the shown product in a modal. On the fast filters item it runs the not paid, not shipped
 * callback if one is set. On the order editor it asks for confirmation in a dialog before a
 * delete.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ecwid.android.component.ConfirmationDialogFragment;
import com.ecwid.android.features.order.editor.view.OrderEditorFragment;
import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import app.modal2.NavigatorType;
import galriria.ActionSinkLambda;
import com.ionos.ecommerce.R;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.screens.ProductStockScreen;
import app.resources.ColorResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsActionsClickListener implements View.OnClickListener {
    // 0: product details fragment, 1: fast filters item view, otherwise order editor fragment
    public final int kind;
    public final Object target;

    public ProductDetailsActionsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target is cast to the type that kind names. A different pairing throws
        // ClassCastException when clicked.
        Object target = this.target;
        int kind = this.kind;
        if (kind == 0) {
            ProductDetailsPresenter presenter = ((ProductDetailsFragment) target).presenter;
            ProductDetailsView view = presenter.getMvpView();
            if (view != null) {
                long productId = view.getProductId();
                Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductStockScreen(productId));
            }
        } else if (kind != 1) {
            // The dialog goes into the editor's child fragment manager, so it belongs to that
            // fragment rather than to the activity.
            OrderEditorFragment fragment = (OrderEditorFragment) target;
            FragmentManager fm = fragment.getChildFragmentManager();
            // The dialog below sends the confirmed deletion through the fragment's dispatcher.
            // Delete confirmation with delete and cancel buttons and a red accent.
            ConfirmationDialogFragment dialog = ConfirmationDialogFragment.Factory.newInstance(R.string.order_dialog_delete_confirmation, null, null,
                    R.string.menu_delete, R.string.menu_cancel, ColorResources.u2_red, null);
            // Returning Unit.INSTANCE satisfies the Kotlin function type that the action sink
            // wraps. The event goes to the dispatcher unchanged.
            dialog.setConfirmAction(new ActionSinkLambda(event -> {
                fragment.getActionDispatcher().onAction(event);
                return Unit.INSTANCE;
            }));
            dialog.show(fm, "confirmation_dialog_fragment");
        } else {
            Function0<?> onNotPaidNotShippedClick = ((OrderFastFiltersItemView) target).getOnNotPaidNotShippedClick();
            // The callback is optional. With none set, the click does nothing.
            if (onNotPaidNotShippedClick != null) {
                onNotPaidNotShippedClick.invoke();
            }
        }
    }
}
