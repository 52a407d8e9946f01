/*
 * Wraps a no-argument Kotlin function as a view click listener that calls it once per click,
 * whatever view was clicked.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeFunctionClickListener implements View.OnClickListener {

    public final Function0 callback;

    public InvokeFunctionClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
