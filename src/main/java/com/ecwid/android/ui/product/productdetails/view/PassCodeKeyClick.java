/*
 * Routes each click by the mode given at construction: with mode 0 the target is cast to
 * ProductDetailsFragment and its presenter opens categories, while any other mode casts the target
 * to a Function1 and passes it the clicked view, so a mismatched target fails its cast on click.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.passcode.view.components.PassCodeKeyboard;

import kotlin.jvm.functions.Function1;

// category click
public final class PassCodeKeyClick implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public PassCodeKeyClick(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((ProductDetailsFragment) obj).presenter.openCategories();
                return;
            default:
                Function1 deleteClickListener = (Function1) obj;
                int defaultValue = PassCodeKeyboard.DEFAULT_VALUE;
                deleteClickListener.invoke(view);
                return;
        }
    }
}
