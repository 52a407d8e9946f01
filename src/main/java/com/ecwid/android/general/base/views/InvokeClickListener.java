/*
 * Wraps a no-argument Kotlin function as a view click listener that calls it on each click,
 * without using the clicked view.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function0 callback;

    public InvokeClickListener(Function0 function0) {
        this.callback = function0;
    }

    public final void onClick(View view) {
        callback.invoke();
    }
}
