/*
 * Adapts a no-argument Kotlin function to a view click listener, invoking it on every click and
 * ignoring the clicked view.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final Function0 callback;

    public Function0ClickListener(Function0 function0) {
        this.callback = function0;
    }

    public final void onClick(View view) {
        callback.invoke();
    }
}
