/*
 * Wraps a Kotlin no-argument function as a view click listener, running it once per click whatever
 * view was clicked.
 */
package app.cardwidget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickInvoker implements View.OnClickListener {
    public final Function0<Unit> action;

    public ViewClickInvoker(Function0<Unit> fn0) {
        this.action = fn0;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
