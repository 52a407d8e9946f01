/*
 * Serves two unrelated click sources through one mode switch. Mode 0 treats target as a
 * ProductDetailsFragment and opens sharing on the presenter's attached view. Any other mode treats
 * target as an OrderFastFiltersItemView and runs its dismiss callback. The target passed to the
 * constructor must match the mode, or the cast fails on click.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsActionClick implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public ProductDetailsActionClick(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProductDetailsView productDetailsView = ((ProductDetailsFragment) this.target).presenter.getMvpView();
                // getMvpView returns null while no view is attached; the click is then dropped.
                if (productDetailsView != null) {
                    productDetailsView.openSharing();
                    return;
                }
                return;
            default:
                OrderFastFiltersItemView itemView = (OrderFastFiltersItemView) this.target;
                Function0<Unit> function0 = itemView.getOnDismissClick();
                // The dismiss callback is optional; with none set the click does nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
