/*
 * Adapts a no-argument Kotlin function to a click listener: each click invokes the stored callback
 * once and ignores the clicked view.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeActionClickListener implements View.OnClickListener {

    public final Function0 callback;

    public InvokeActionClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
