/*
 * Routes each click by the mode given at construction: mode 0 casts target to
 * ProductDetailsFragment and has its presenter open the description editor, and any other mode
 * casts target to a Function1 and passes it the clicked view, so the target's type must match the
 * mode.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.passcode.view.components.PassCodeKeyboard;

import kotlin.jvm.functions.Function1;

public final class PassCodeSubmitClick implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public PassCodeSubmitClick(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((ProductDetailsFragment) obj).presenter.openDescriptionEditor();
                return;
            default:
                Function1 submitClickListener = (Function1) obj;
                int defaultValue = PassCodeKeyboard.DEFAULT_VALUE;
                submitClickListener.invoke(view);
                return;
        }
    }
}
