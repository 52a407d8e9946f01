/*
 * Adapts a Kotlin no-argument function into an Android click listener, running it on every click
 * whatever view was clicked.
 */
package app.cardwidget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickInvoker implements View.OnClickListener {
    public final Function0<Unit> action;

    public ButtonClickInvoker(Function0<Unit> fn0) {
        this.action = fn0;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
